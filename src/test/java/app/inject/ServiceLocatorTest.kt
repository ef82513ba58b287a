/*
 * Registers two singletons as the generated glue does, with Pay built from a Home looked up
 * through the scope. It then checks that each lookup path in the app returns that same instance.
 * ServiceLocator.close after each test clears the registrations, so the missing-definition test
 * starts empty.
 */
package app.inject

import app.ext.get as extGet
import app.ext.inject as lazyInject
import com.dravevel.router.LRouter
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {
    class Home
    class Pay(val home: Home)

    @After
    fun tearDown() = ServiceLocator.close()

    /** Registered as the generated module glue does: Pay looks up Home through the scope. */
    private fun registerLikeGlue() {
        ServiceLocator.register(SingletonInstance(BeanDefinition(Home::class, null, { _, _ -> Home() }, Kind.SINGLETON)))
        /**
         * Pay's factory resolves Home through the scope passed in, so pay.home must be the
         * registered Home singleton.
         */
        ServiceLocator.register(SingletonInstance(BeanDefinition(Pay::class, null, { scope, _ -> Pay(scope.get(Home::class, null, null)) }, Kind.SINGLETON)))
    }

    @Test
    fun singletonIsOneInstanceThroughEveryName() {
        registerLikeGlue()
        val pay = ServiceLocator.get(Pay::class)
        // A delegated property, so the lookup runs when byField is read inside assertSame.
        val byField: Pay by Any().lazyInject()
        assertSame(pay, byField)
        assertSame(pay, Any().extGet<Pay>())
        assertSame(pay, LRouter.get<Pay>())
        assertSame(pay, RuntimeEnvironment.getApplication().inject<Pay>())
        assertSame(ServiceLocator.getAny<Home>(), pay.home)
    }

    @Test
    fun missingDefinitionThrowsAndRouterGetsNull() {
        // With nothing registered, ServiceLocator.get throws IllegalStateException, while
        // LRouter.get returns null for the same miss.
        assertThrows(IllegalStateException::class.java) { ServiceLocator.get(Home::class) }
        assertNull(LRouter.get<Home>())
    }
}
