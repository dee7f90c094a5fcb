package com.obravio.velocity.app_interfaces

import com.obravio.velocity.database.VelocityDatabase
import com.obravio.velocity.services.CoreVelocityService
import com.obravio.velocity.services.DisplayService
import com.obravio.velocity.services.LoggingService
import com.obravio.velocity.services.SettingService
import com.obravio.velocity.views.activities.VelocityActivity

/**
 * Each getter returns the shared instance from that service's static accessor, so all implementers
 * see the same logger, settings, core and display. The database comes from VelocityActivity.
 */
interface ServiceInterface {

    fun getLog(): LoggingService {
        return LoggingService.getSharedService()
    }

    fun getSettings() : SettingService {
        return SettingService.getInstance()
    }

    fun getCore() : CoreVelocityService {
        return CoreVelocityService.getInstance()
    }

    fun getDatabase() : VelocityDatabase {
        return VelocityActivity.getVelocityDatabase()
    }

    fun getDisplay() : DisplayService { return DisplayService.getInstance() }
}
