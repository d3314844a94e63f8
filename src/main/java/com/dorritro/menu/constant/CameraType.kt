package com.dorritro.menu.constant

/**
 * What the shutter of the camera menu does: take a photo, record a video, or pick an image for AI.
 */
enum class CameraType {
    PHOTO,
    VIDEO,
    AI
}
