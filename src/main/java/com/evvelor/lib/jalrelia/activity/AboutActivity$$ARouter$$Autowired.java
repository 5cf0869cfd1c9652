/*
 * Copies the intent extras "sn", "version", "hasSn" and "theme_key" into an AboutActivity's fields
 * when ARouter injects it. The two string extras become null when absent, while the boolean and
 * int extras fall back to whatever the field already holds.
 */
package com.evvelor.lib.jalrelia.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AboutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AboutActivity substitute = (AboutActivity)target;
    substitute.sn = substitute.getIntent().getStringExtra("sn");
    substitute.wareVersion = substitute.getIntent().getStringExtra("version");
    // The field's current value is the default, so a missing "hasSn" extra keeps the initializer
    // value true.
    substitute.hasSn = substitute.getIntent().getBooleanExtra("hasSn", substitute.hasSn);
    substitute.theme_key = substitute.getIntent().getIntExtra("theme_key", substitute.theme_key);
  }
}
