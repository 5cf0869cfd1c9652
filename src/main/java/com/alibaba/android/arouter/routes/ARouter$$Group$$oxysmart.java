package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvelor.lib.oxyfit.OxyfitDashboardFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "oxysmart", in the form ARouter's annotation processor generates: each path with its fragment.
 */
public class ARouter$$Group$$oxysmart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oxysmart/oxyfitDashboard", RouteMeta.build(RouteType.FRAGMENT, OxyfitDashboardFragment.class, "/oxysmart/oxyfitdashboard", "oxysmart", null, -1, -2147483648));
  }
}
