package obrenex.lightshare.network2

import c.ae
import f.h
import f.w
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ModelResponseConverterFactory : h.a() {
    override fun a(type: Type, annotations: Array<out Annotation>, retrofit: w): h<ae, *> {
        val modelResponseType = ModelResponseType(type)
        val converter: h<ae, ModelResponse<*>> = retrofit.a<ModelResponse<*>>(this, modelResponseType, annotations)
        return h<ae, Any> {
            unwrapResponse(converter, it)
        }
    }

    // Returns the payload, or throws when the response carries an error or an invalid session
    private fun unwrapResponse(converter: h<ae, ModelResponse<*>>, body: ae): Any? {
        val modelResponse = converter.convert(body)
        // Either an error message or an explicit false fails; a null isSessionValid is not treated
        // as false.
        if ( modelResponse?.errorMsg != null || modelResponse?.isSessionValid == false)
            throw ApiException(modelResponse.errorMsg, modelResponse.isSessionValid)
        // A null converted body returns null rather than throwing.
        return modelResponse?.data
    }

    // Describes ModelResponse<dataType> so the next converter parses the wrapper
    private class ModelResponseType(
        private val dataType: Type
    ) : ParameterizedType {
        /**
         * Null owner, since ModelResponse is a top-level class.
         */
        override fun getOwnerType(): Type? = null
        override fun getRawType(): Type = ModelResponse::class.java
        override fun getActualTypeArguments(): Array<Type> = arrayOf(dataType)
    }
}
