/*
 * An empty abstract subclass of BaseOxyMainViewModel that adds no members.
 */
package com.evvelor.jalrelia.home.viewmodel

/**
 * Being abstract, it can only be used through a subclass.
 */
abstract class BaseO2MainViewModel: BaseOxyMainViewModel(){

}
