/*
 * Connects a WebView page to the public static methods of interfaceClass whose first parameter is
 * a WebView. init files each such method under a key built from its name and the kinds of its
 * other parameters, and builds the script once. Each page function sends the JavaScript types of
 * its arguments along with their values. handlePrompt rebuilds the key from those types, converts
 * each value to its parameter's type and invokes the method. A failure comes back with code 500,
 * which the page throws.
 */
package video.social.comunidad.kalo.jsbridge

import android.webkit.WebView
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bridge between a page's JavaScript and the static methods of interfaceClass, whose first
 * parameter is the WebView. getInjectJs() defines window[name] with one function per host method;
 * a call sends {"method", "types", "args"} through prompt(), and handlePrompt() runs the method
 * and answers {"code", "result"}. A function argument becomes a JsCallback that answers later.
 */
class JsBridge(private val name: String, interfaceClass: Class<*>, private val extraHeaders: Map<String?, String?>?) {

    private val methods = HashMap<String, Method>()
    private val injectJs: String

    init {
        val names = LinkedHashSet<String>()
        for (method in interfaceClass.declaredMethods) {
            val params = method.parameterTypes
            if (!Modifier.isStatic(method.modifiers) || !Modifier.isPublic(method.modifiers)
                    || params.isEmpty() || params[0] != WebView::class.java) continue
            // For example, foo(WebView, String, int, JsCallback) becomes foo_S_N_F. Overloads
            // whose parameters have the same kinds share a key, and only one of them stays.
            methods[method.name + params.drop(1).joinToString("") { "_" + sign(it) }] = method
            // The page gets one function per name; the host tells overloads apart by the argument
            // types of each call.
            names += method.name
        }
        val functions = names.joinToString(",") { "$it:function(){return b.call('$it',arguments);}" }
        // The guard leaves a bridge that is already on the page as it is, so injecting twice keeps
        // its callback queue.
        injectJs = "javascript:(function(w){if(w.$name)return;var b={queue:[]," +
                "call:function(m,a){var t=[],v=[];for(var i=0;i<a.length;i++){var x=a[i],k=typeof x;" +
                "if(k=='function'){t.push('function');v.push(b.queue.length);b.queue.push(x);}" +
                "else{t.push(x===null?'null':k);v.push(x);}}" +
                "var r=JSON.parse(prompt(JSON.stringify({method:m,types:t,args:v})));" +
                "if(r.code!=200)throw r.result;return r.result;}," +
                "callback:function(i,r){var f=b.queue[i];b.queue[i]=null;if(f)f(JSON.parse(r));}};" +
                "var o={callback:b.callback};var f={$functions};for(var n in f)o[n]=f[n];w.$name=o;" +
                extraHeadersJs() + "})(window);"
    }

    /**
     * Any headers go on the page as window[name].headers.
     */
    private fun extraHeadersJs(): String =
            if (extraHeaders.isNullOrEmpty()) "" else "w.$name.headers=${JSONObject(extraHeaders as Map<*, *>)};"

    fun getInjectJs(): String = injectJs

    /**
     * Runs the call that a page's prompt carries and gives the answer the page reads back.
     */
    fun handlePrompt(view: WebView, message: String): String {
        return try {
            val call = JSONObject(message)
            val types = call.getJSONArray("types")
            val args = call.getJSONArray("args")
            // A page call foo('a', 1, fn) gives foo_S_N_F, matching the key built in init.
            val key = call.getString("method") + (0 until types.length()).joinToString("") { "_" + jsSign(types.getString(it)) }
            // An unmatched call answers 500, which the page throws as an error.
            val method = methods[key] ?: return answer(500, "no host method $key")
            // Slot 0 is the WebView; the page's arguments follow in order.
            val values = arrayOfNulls<Any>(types.length() + 1)
            values[0] = view
            val params = method.parameterTypes
            for (i in 0 until types.length()) {
                values[i + 1] = convert(view, params[i + 1], types.getString(i), args, i)
            }
            // A null target works because only static methods are registered.
            answer(200, method.invoke(null, *values))
        } catch (e: Throwable) {
            // invoke wraps a method's own exception, so its cause is reported when there is one.
            answer(500, "host method failed: ${e.cause ?: e}")
        }
    }

    /**
     * Numbers are read by the parameter's type: 2.5 passed to an int parameter goes through getInt
     * and becomes 2. String parameters and any type not listed get the value's text.
     */
    private fun convert(view: WebView, type: Class<*>, jsType: String, args: JSONArray, i: Int): Any? = when {
        jsType == "null" -> null
        // The value is the function's slot in the page's queue; JsCallback later passes it to
        // window[name].callback.
        jsType == "function" -> JsCallback(view, name, args.getInt(i))
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> args.getInt(i)
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> args.getLong(i)
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> args.getDouble(i)
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> args.getDouble(i).toFloat()
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> args.getBoolean(i)
        type == JSONObject::class.java -> args.getJSONObject(i)
        type == JSONArray::class.java -> args.getJSONArray(i)
        else -> args.get(i).toString()
    }

    /**
     * A void method's null and a Unit result both answer JSON null.
     */
    private fun answer(code: Int, result: Any?): String =
            JSONObject().put("code", code).put("result", if (result == null || result == Unit) JSONObject.NULL else result).toString()

    /**
     * Every number type maps to N. Types with no kind map to P, which matches only JavaScript
     * types that jsSign does not name, such as undefined.
     */
    private fun sign(type: Class<*>): String = when (type) {
        String::class.java -> "S"
        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Double::class.javaPrimitiveType, Float::class.javaPrimitiveType,
        Int::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType, Float::class.javaObjectType -> "N"
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "B"
        JSONObject::class.java, JSONArray::class.java -> "O"
        JsCallback::class.java -> "F"
        else -> "P"
    }

    /** A null argument matches a string or object parameter; the signature takes it as a string. */
    private fun jsSign(type: String): String = when (type) {
        "string", "null" -> "S"
        "number" -> "N"
        "boolean" -> "B"
        "object" -> "O"
        "function" -> "F"
        else -> "P"
    }
}
