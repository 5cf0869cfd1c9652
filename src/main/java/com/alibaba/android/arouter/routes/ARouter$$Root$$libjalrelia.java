package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route root of the old O2 module (lib.jalrelia), in the form ARouter's annotation processor generates: names the
 * group class of each route group.
 */
public class ARouter$$Root$$libjalrelia implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("oxy", ARouter$$Group$$oxy.class);
  }
}
