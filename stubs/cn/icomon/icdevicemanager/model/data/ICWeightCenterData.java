// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICWeightCenterData): the balance (centre of gravity) of a weighing. No fields are read by the app.
package cn.icomon.icdevicemanager.model.data;

public class ICWeightCenterData {
}
