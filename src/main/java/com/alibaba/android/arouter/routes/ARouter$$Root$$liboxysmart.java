package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route root of the OxySmart module (lib.oxysmart, with the Oxyfit dashboard), in the form ARouter's annotation
 * processor generates: names the group class of each route group.
 */
public class ARouter$$Root$$liboxysmart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("oxysmart", ARouter$$Group$$oxysmart.class);
  }
}
