/*
 * Reads location state for the app: whether the system switch is on, a listener for changes to it,
 * and an address for the newest cached fix. Nothing here requests fresh updates, so
 * getLastLocationStr finds only what a provider already holds. The switch listener ties its
 * receiver to the owner's lifecycle, registering at once and unregistering on destroy.
 */
package com.dorritro.lib.core.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Geocoder
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

object LocationUtil {

    /**
     * Whether the system location switch is on.
     */
    fun isLocationEnabled(context: Context): Boolean {
        // A missing location service counts as switched off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isLocationEnabled
    }

    /**
     * Opens the system location settings.
     */
    fun jumpSwitchActivity(context: Context) {
        // NEW_TASK lets a non-activity context, such as the application, start the settings
        // screen.
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Calls [listener] each time the location switch changes, while [owner] lives.
     */
    fun <T> addSwitchStateListener(owner: T, listener: (isLocationEnabled: Boolean) -> Unit)
            where T : Context, T : LifecycleOwner {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                listener(isLocationEnabled(context))
            }
        }
        // Exported so the system broadcast reaches it; each call reports the switch state read at
        // that moment, which may equal the previous one.
        ContextCompat.registerReceiver(owner, receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), ContextCompat.RECEIVER_EXPORTED)
        // Calling this again for the same owner registers another receiver; each one is removed on
        // destroy.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                owner.unregisterReceiver(receiver)
            }
        })
    }

    /**
     * The address of the last known position of any provider, or null without one (no
     * permission, switch off, no fix, or no address for it).
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastLocationStr(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return@withContext null
            // The newest fix across enabled providers wins, e.g. a network fix from a minute ago
            // over a GPS fix from an hour ago.
            val location = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time } ?: return@withContext null
            // With no address lines maxAddressLineIndex is -1, the range below is empty, and the
            // empty string becomes null.
            @Suppress("DEPRECATION")
            val address = Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull() ?: return@withContext null
            (0..address.maxAddressLineIndex).joinToString(" ") { address.getAddressLine(it) }.ifEmpty { null }
        } catch (e: Exception) {
            // Geocoder I/O errors and a missing permission both end here as null instead of
            // reaching the caller.
            null
        }
    }
}
