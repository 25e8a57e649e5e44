/*
 * Notification carrying one flag, read back through isShow, on whether connection images are
 * limited; toString renders it as true or false.
 */
package com.dorrotec.sync.api.notify;

public class EventMessageConnImagesLimited extends EventMessage {

    private boolean imagesLimited;

    public EventMessageConnImagesLimited(boolean imagesLimited) {
        this.imagesLimited = imagesLimited;
    }

    public boolean isShow() {
        return imagesLimited;
    }

    @Override
    public String toString() {
        return Boolean.valueOf(imagesLimited).toString();
    }
}
