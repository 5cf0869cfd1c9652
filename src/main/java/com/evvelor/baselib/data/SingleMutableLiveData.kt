package com.evvelor.baselib.data

/**
 * The mutable one-off event LiveData; see SingleLiveData.
 */
class SingleMutableLiveData<T> : SingleLiveData<T>()
