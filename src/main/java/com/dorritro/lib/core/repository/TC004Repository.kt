/*
 * Wraps calls to a device's HTTP service as suspend functions that run on the IO dispatcher. Each
 * call builds a new OkHttp client and Retrofit service, so the current value of netWork is read
 * again on every request. Every call catches any exception: reads return null and writes return
 * false. Read calls cast the response's data to the expected bean, and write calls turn a map into
 * a JSON body with Gson.
 */
package com.dorritro.lib.core.repository

import android.net.Network
import com.dorritro.lib.core.http.DeviceAddress
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object TC004Repository {

    /**
     * Only affects calls made after it is set, because each request builds its own client. When it
     * is null, requests use the default routing.
     */
    var netWork: Network? = null

    /**
     * Uses a new Gson each time and passes a null media type, so the body carries no content type.
     */
    private fun Any.toBody(): RequestBody {
        val json = Gson().toJson(this)
        return json.toRequestBody(null)
    }

    /**
     * Connection failures are not retried, and each of connect, read and write gives up after 15
     * seconds.
     */
    private fun getOKHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(OKLogInterceptor(false))
            .apply {
                // Route requests through the bound network when one is set
                netWork?.let { network ->
                    network.socketFactory?.let { socketFactory(it) }
                }
            }.build()
    }

    /**
     * No client or service is cached, so nothing is shared between concurrent calls.
     */
    private fun getTC004Service(): TC004Service {
        return Retrofit.Builder()
            .baseUrl(DeviceAddress.url("http://192.168.50.1:63206"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOKHttpClient())
            .build()
            .create(TC004Service::class.java)
    }

    suspend fun getProductInfo(): Product04Bean? = withContext(Dispatchers.IO) {
        return@withContext try {
            // A wrong data type makes the cast throw, which the catch turns into null, the same
            // result as a network error.
            getTC004Service().getProductInfo().data as Product04Bean?
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getStorageSpaceInfo(): StorageSpaceInfo? = withContext(Dispatchers.IO) {
        return@withContext try {
            getTC004Service().getStorageSpaceInfo().data as StorageSpaceInfo?
        } catch (e: Exception) {
            null
        }
    }

    suspend fun formatStorage(): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            getTC004Service().formatStorage().isSuccess
        } catch (e: Exception) {
            false
        }
    }

    suspend fun syncTime(): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH starts at zero, so March gives 2 and is sent as 3.
            val month = calendar.get(Calendar.MONTH) + 1
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            val jsonMap = HashMap<String, Any>()
            jsonMap["Time"] = TimeBean(year, month, dayOfMonth, hour, minute, second)
            // rawOffset is in milliseconds and leaves out daylight saving. Integer division
            // truncates it to whole hours, so UTC+5:30 (19,800,000 ms) is sent as 5.
            jsonMap["TimeZone"] = TimeZoneBean(TimeZone.getDefault().rawOffset/1000/60/60)
            // Gson writes the map as {"Time":{"Year":..,"Second":..},"TimeZone":{"TimeZone":5}}.
            getTC004Service().syncTime(jsonMap.toBody()).isSuccess
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getPhoto(): TC0405PhotoBean? = withContext(Dispatchers.IO) {
        return@withContext try {
            getTC004Service().getPhoto().data as TC0405PhotoBean?
        } catch (e: Exception) {
            null
        }
    }

    suspend fun setVideo(enable: Boolean): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            getTC004Service().setRecord(enable).isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns null on failure and also when data or status is absent, so callers cannot tell these
     * cases apart.
     */
    suspend fun isRecording(): Boolean? = withContext(Dispatchers.IO) {
        return@withContext try {
            (getTC004Service().getRecordStatus().data as TC0405RecordStatusBean?)?.status
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getNewestFile(
        count: Int, offset: Int, fileType: Int
    ): List<TC0405FileBean>? = withContext(Dispatchers.IO) {
        return@withContext try {
            // When data is missing the result is an empty list, so null means only that an
            // exception was thrown.
            val world0405FilePageBean =
                getTC004Service().getFileList(count, offset, fileType).data as TC0405FilePageBean?
            world0405FilePageBean?.storageFile ?: ArrayList()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun deleteFiles(ids: Array<Int?>): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            val jsonMap = HashMap<String, Any?>()
            // Copies the ids into a new array of the same size, keeping any null entries in place.
            jsonMap["ids"] = arrayOfNulls<Int>(ids.size).apply {
                for (i in ids.indices) {
                    this[i] = ids[i]
                }
            }
            getTC004Service().deleteFile(jsonMap.toBody()).isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The capitalised property names are used as-is by Gson as the JSON keys.
     */
    data class TimeBean(
        val Year: Int, val Month: Int, val Day: Int,
        val Hour: Int, val Minute: Int, val Second: Int
    )
    data class TimeZoneBean(
        val TimeZone: Int
    )
}
