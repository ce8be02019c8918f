/*
 * Packages a call to one of nine static ActivityHandler methods, each taking the handler and a
 * boolean, as a Runnable that can be handed to whatever runs Runnables. The constructor fixes all
 * three values, and run only reads them to pick and perform the call.
 */
package com.adjust.sdk;

public final class HandlerEnabledTask implements Runnable {
    /**
     * Kinds 0 to 7 each call a different ActivityHandler method with enabled; any other value
     * calls PPopO.
     */
    public final int kind;
    /**
     * enabled is passed unchanged to whichever method kind selects.
     */
    public final boolean enabled;
    public final ActivityHandler handler;

    /**
     * The boolean comes before kind in this argument list, which is the reverse of the field
     * order.
     */
    public HandlerEnabledTask(ActivityHandler adjustHandler, boolean z, int i) {
        this.kind = i;
        this.handler = adjustHandler;
        this.enabled = z;
    }

    @Override
    public final void run() {
        // The fields are final, so repeated run calls dispatch the same way each time.
        int kind = this.kind;

        switch (kind) {
            case 0:
                ActivityHandler.PPopU(handler, enabled);
                break;
            case 1:
                ActivityHandler.OoopU(handler, enabled);
                break;
            case 2:
                ActivityHandler.OpPpU(handler, enabled);
                break;
            case 3:
                ActivityHandler.OPUO(handler, enabled);
                break;
            case 4:
                ActivityHandler.OpPpP(handler, enabled);
                break;
            case 5:
                ActivityHandler.P(handler, enabled);
                break;
            case 6:
                ActivityHandler.OOPoP(handler, enabled);
                break;
            case 7:
                ActivityHandler.OObPo(handler, enabled);
                break;
            // This case catches every kind outside 0 to 7, negative values included, so an unknown
            // kind still calls a method instead of throwing.
            default:
                ActivityHandler.PPopO(handler, enabled);
                break;
        }
    }
}
