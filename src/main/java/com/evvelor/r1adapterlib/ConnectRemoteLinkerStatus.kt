package com.evvelor.r1adapterlib

/**
 * EventBus event posted by postEvent(ConnectRemoteLinkerStatus): the Remote Linker's connection
 * status changed.
 */
class ConnectRemoteLinkerStatus
