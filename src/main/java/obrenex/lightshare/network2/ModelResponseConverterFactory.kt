/*
 * Makes Retrofit parse each response body it is asked for as a ModelResponse around the declared
 * type, and return only its data. The converter from responseBodyConverter passes parsing to the
 * next factory. unwrapResponse then turns an error message or a false session flag into an
 * ApiException.
 */
package obrenex.lightshare.network2

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ModelResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val modelResponseType = ModelResponseType(type)
        // Passing this starts the search after this factory, so it never picks itself again.
        val converter: Converter<ResponseBody, ModelResponse<*>> = retrofit.nextResponseBodyConverter<ModelResponse<*>>(this, modelResponseType, annotations)
        return Converter<ResponseBody, Any> {
            unwrapResponse(converter, it)
        }
    }

    // Returns the payload, or throws when the response carries an error or an invalid session
    private fun unwrapResponse(converter: Converter<ResponseBody, ModelResponse<*>>, body: ResponseBody): Any? {
        val modelResponse = converter.convert(body)
        // A null session flag passes; only false or a present error message throws.
        if ( modelResponse?.errorMsg != null || modelResponse?.isSessionValid == false)
            throw ApiException(modelResponse.errorMsg, modelResponse.isSessionValid)
        return modelResponse?.data
    }

    // Describes ModelResponse<dataType> so the next converter parses the wrapper
    private class ModelResponseType(
        private val dataType: Type
    ) : ParameterizedType {
        override fun getOwnerType(): Type? = null
        override fun getRawType(): Type = ModelResponse::class.java
        override fun getActualTypeArguments(): Array<Type> = arrayOf(dataType)
    }
}
