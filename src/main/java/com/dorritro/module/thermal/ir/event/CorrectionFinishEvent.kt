package com.dorritro.module.thermal.ir.event

/**
 * An image correction has ended (done, failed or stopped): the screens of its steps close.
 */
class CorrectionFinishEvent
