/*
 * Shows the current report's map data as titled markers and frames the camera on them. If the
 * fragment already holds a map, it places the markers at once. Otherwise it requests the map
 * asynchronously from the child SupportMapFragment, and CompleteMapReady places them once the map
 * is ready. Each pass clears the earlier markers, and every camera move waits until the map
 * reports it has loaded.
 */
package com.obravio.velocity.views.fragments.reports.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obravio.velocity.R
import com.obravio.velocity.constants.Fragments
import com.obravio.velocity.views.baseFragments.BaseMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

class ReportMapFragment: BaseMapFragment(), ReportMapInterface{

    var presenter: ReportMapPresenter? = null

    companion object{
        fun newInstance(index: Fragments): ReportMapFragment{
            val menu = ReportMapFragment()
            val bundle = Bundle()
            menu.fragmentID = index
            bundle.putInt("index", index.ordinal)
            menu.arguments = bundle
            menu.presenter = ReportMapPresenter(menu, menu)
            return menu
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_report_map, container, false)

        if(map == null){
            val supportMap = (childFragmentManager.findFragmentById(R.id.report_map_view) as? SupportMapFragment)
            supportMap?.getMapAsync(this)
        }else{
            placeMarkers()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // A new presenter replaces the one made in newInstance on each resume.
        presenter = ReportMapPresenter(this, this)
    }

    override fun CompleteMapReady() {
        super.CompleteMapReady()
        this.placeMarkers()
    }

    private fun placeMarkers(){
        val mapItems = getCore().selectedReportModel.report.fetchMapData()

        map?.clear()
        // The bounds grow to enclose each included point; build is called only when at least one
        // point was added, since an empty builder throws.
        val b = LatLngBounds.Builder()
        mapItems.forEach { mapItem ->
            val latLng = LatLng(mapItem.lat, mapItem.lon)

            map?.addMarker(MarkerOptions().title(mapItem.site_name).position(latLng))
            b.include(latLng)
        }

        // With several sites, all are fitted, padded by displayService.scaled(40); sites at (51.5,
        // -0.1) and (53.4, -2.2) give bounds from (51.5, -2.2) to (53.4, -0.1).
        if(mapItems.size > 1) {
            val bounds = b.build()
            // newLatLngBounds needs the map laid out, so the move waits for the loaded callback.
            map?.setOnMapLoadedCallback {
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, displayService.scaled(40) ))
            }
        }else if(mapItems.size == 1){
            // One point gives bounds whose centre is that site, so a fixed zoom of 8 is used
            // instead.
            val bounds = b.build()
            map?.setOnMapLoadedCallback {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 8f))
            }
        }else{
            // No markers: centre on the user's own location
            map?.let { safeMap ->
                safeMap.setOnMapLoadedCallback {
                    // Without a known location the camera stays where it is.
                    val currentLocation = safeMap.myLocation ?: return@setOnMapLoadedCallback
                    val latLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                    safeMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8f))
                }
            }
        }

    }

}
