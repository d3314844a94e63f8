package com.dorritro.module.thermal.ir.event

/**
 * A report was uploaded: the screens that made it close, the report list reloads.
 */
class ReportCreateEvent
