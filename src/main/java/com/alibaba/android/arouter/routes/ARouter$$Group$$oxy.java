package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvelor.lib.jalrelia.activity.AboutActivity;
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "oxy", in the form ARouter's annotation processor generates: each path with its screen and the
 * screen's autowired extras (their TypeKind ordinals).
 */
public class ARouter$$Group$$oxy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oxy/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/oxy/aboutactivity", "oxy", new java.util.HashMap<String, Integer>(){{put("sn", 8); put("version", 8); put("hasSn", 0); put("theme_key", 3); }}, -1, -2147483648));
    atlas.put("/oxy/HelpCenterActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/oxy/helpcenteractivity", "oxy", null, -1, -2147483648));
  }
}
