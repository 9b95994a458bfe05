package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

class HomePageCallback(private val callback: HomeRepository.Callback?) : HomeRepository.Callback {

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        // Cleared before forwarding, so the active request slot is empty while the caller handles
        // the result.
        HomeRepository.handler = null
        callback?.onRequestFinish(homePageInfo)
        // Start the request that was queued while the previous one was running.
        HomeRepository.pendingHandler?.let {
            val h = HomeRepository.pendingHandler
            // Pending slot is emptied before start, so a new request queued during start is not
            // lost.
            HomeRepository.pendingHandler = null
            h!!.start()
            HomeRepository.handler = h
        }
    }
}
