/*
 * Turns a Retrofit API interface into a working implementation through the wrapped Retrofit
 * instance.
 */
package network

import retrofit2.Retrofit

class ApiServiceBuilder(private val retrofit: Retrofit) {
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
