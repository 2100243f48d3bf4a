package com.welmelia.b2b.youlunhai.event;

/**
 * EventBus event of the A screens; the message names what changed ("order", "voyage").
 */
public class MessageEvent {

    private String message;

    /**
     * The text is the only payload, so subscribers tell events apart by it alone.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
