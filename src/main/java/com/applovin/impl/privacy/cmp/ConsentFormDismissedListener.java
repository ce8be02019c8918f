/*
 * Adapts the consent form's dismissal callback into a call to a static a_2 method, carrying along
 * the manager, config and result handler captured at construction.
 */
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.g0;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final g0 config;
    public final a_2.a_3 resultHandler;
    public final a_2 manager;

    /**
     * The constructor takes manager, config and resultHandler, while the forwarded call takes
     * config, resultHandler, manager and then the error.
     */
    public ConsentFormDismissedListener(a_2 manager, g0 config, a_2.a_3 resultHandler) {
        this.manager = manager;
        this.config = config;
        this.resultHandler = resultHandler;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        // formError is forwarded unchecked, so a null value reaches the static handler as is,
        // together with the three captured values.
        a_2.obUOU(this.config, this.resultHandler, this.manager, formError);
    }
}
