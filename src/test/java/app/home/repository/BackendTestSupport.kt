package app.home.repository

import app.inject.ServiceLocator
import com.blankj.utilcode.util.Utils
import com.ld.common.net.NetWorkClient
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import localserver.LocalServer
import org.robolectric.RuntimeEnvironment

/** Starts the local server, points the app's client at it and registers HomeRepository, as the app's start does. */
fun startBackend() {
    Utils.init(RuntimeEnvironment.getApplication())
    LocalServer.start()
    NetWorkClient.setBaseUrlFromSetting()
    ServiceLocator.register(SingletonInstance(BeanDefinition(HomeRepository::class, null, { _, _ -> HomeRepository() }, Kind.SINGLETON)))
}
