package com.dorritro.module.thermal.ir.event

/**
 * Posted when a camera correction ends (done, failed or left), so the screens behind it go back
 * to the live view.
 */
class CorrectionFinishEvent
