// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICKitchenScaleData): a kitchen scale reading. No fields are read by the app.
package cn.icomon.icdevicemanager.model.data;

public class ICKitchenScaleData {
}
