// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICCoordData): a touch position on a scale. No fields are read by the app.
package cn.icomon.icdevicemanager.model.data;

public class ICCoordData {
}
