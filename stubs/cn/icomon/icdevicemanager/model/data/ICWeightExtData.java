// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICWeightExtData): extra figures of an eight-electrode weighing. No fields are read by the app.
package cn.icomon.icdevicemanager.model.data;

public class ICWeightExtData {
}
