/*
 * Redeclares View.OnClickListener's onClick as a named interface that adds no other methods.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.View;

public interface Presenter extends View.OnClickListener {
    @Override
    public void onClick(View view);

}
