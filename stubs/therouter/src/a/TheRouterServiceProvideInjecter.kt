// Stand-in for what TheRouter's Gradle plugin (Gradle only, not run by this build) writes into
// TheRouter's a.TheRouterServiceProvideInjecter: autowiredInject hands an object to the
// `*__TheRouter__Autowired` injectors of its class and superclasses. Without it TheRouter finds the
// injectors only by scanning the APK's dex file, which a JVM host has not.
// The other members keep the library's empty bodies.
package a

import android.content.Context
import com.therouter.flow.Digraph

object TheRouterServiceProvideInjecter {
    @JvmField
    var asm = false

    @JvmStatic
    fun trojan() {
    }

    @JvmStatic
    fun autowiredInject(obj: Any?) {
        var cls: Class<*>? = obj?.javaClass
        while (cls != null) {
            runCatching { Class.forName(cls.name + "__TheRouter__Autowired") }.getOrNull()
                ?.getMethod("autowiredInject", Any::class.java)?.invoke(null, obj)
            cls = cls.superclass
        }
    }

    @JvmStatic
    fun addFlowTask(context: Context?, digraph: Digraph) {
    }

    @JvmStatic
    fun initDefaultRouteMap() {
    }
}
