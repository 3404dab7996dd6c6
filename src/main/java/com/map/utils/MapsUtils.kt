/*
 * Builds and reads an animated flight path on a Google Map, and prepares camera moves for it.
 * getRoutePoints splits the start–middle and middle–end legs into sixteenths by taking repeated
 * midpoints with getMiddleTrajectoryPoint, which gives 33 points. getTrajectoryPoint uses
 * calculateFlightProgress to turn a progress percentage into one index of that list.
 * calculateAirplaneRotation picks the plane icon's angle from progress and destination longitude.
 * calculateZoom chooses between a camera move to a single point and one that fits all markers, and
 * uses calculateDistance for long routes. Everything lives in a stateless companion object, so the
 * calls need no order.
 */
package com.map.utils

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.map.data.FlightStatus
import com.map.data.Status

class MapsUtils {
    companion object {

        /**
         * Used only by calculateAirplaneRotation. MIN_LONGITUDE holds the larger value, so the
         * test "above MAX and below MIN" there covers 80.9280917 to 131.443145, and "above MIN"
         * means east of 131.443145.
         */
        const val MIN_LONGITUDE = 131.443145
        const val MAX_LONGITUDE = 80.9280917

        /**
         * This method is used to return a list of markers
         * for the trajectory animation from the origin point
         * to the destination point.
         *
         * @param startPoint
         * @param middlePoint
         * @param endPoint
         * @return The list of markers
         */
        fun getRoutePoints(
            startPoint: LatLng,
            middlePoint: LatLng,
            endPoint: LatLng
        ): List<LatLng> {
            // Each leg is halved, and the halves are halved again toward both ends, so the first
            // leg is cut at sixteenths: Two is 1/2 of the way from start to middle, Tree 3/4, Four
            // 7/8, Five 15/16, Six 13/16, Seven 5/8, Eight 11/16 and Nine 9/16.
            val centerLocationTwo = getMiddleTrajectoryPoint(startPoint, middlePoint)
            val centerLocationTree = getMiddleTrajectoryPoint(centerLocationTwo, middlePoint)
            val centerLocationFour = getMiddleTrajectoryPoint(centerLocationTree, middlePoint)
            val centerLocationFive = getMiddleTrajectoryPoint(centerLocationFour, middlePoint)

            val centerLocationSix = getMiddleTrajectoryPoint(centerLocationTree, centerLocationFour)
            val centerLocationSeven = getMiddleTrajectoryPoint(centerLocationTwo, centerLocationTree)
            val centerLocationEight =
                getMiddleTrajectoryPoint(centerLocationSeven, centerLocationTree)
            val centerLocationNine =
                getMiddleTrajectoryPoint(centerLocationTwo, centerLocationSeven)

            // Ten through Sixteen fill the first half of the leg: Ten is at 1/4, Eleven 1/8,
            // Twelve 1/16, Thirteen 3/16, Fourteen 3/8, Fifteen 5/16 and Sixteen 7/16.
            val oneThirdLocationTen = getMiddleTrajectoryPoint(startPoint, centerLocationTwo)
            val oneThirdLocationEleven = getMiddleTrajectoryPoint(startPoint, oneThirdLocationTen)
            val oneThirdLocationTwelve = getMiddleTrajectoryPoint(startPoint, oneThirdLocationEleven)
            val oneThirdLocationThirteen =
                getMiddleTrajectoryPoint(oneThirdLocationEleven, oneThirdLocationTen)
            val oneThirdLocationFourteen =
                getMiddleTrajectoryPoint(oneThirdLocationTen, centerLocationTwo)
            val oneThirdLocationFifteen =
                getMiddleTrajectoryPoint(oneThirdLocationTen, oneThirdLocationFourteen)
            val oneThirdLocationSixteen =
                getMiddleTrajectoryPoint(oneThirdLocationFourteen, centerLocationTwo)

            // The same scheme runs on the middle–end leg: Seventeen is at 1/2, Eighteen 1/4,
            // Nineteenth 1/8, Twenty 1/16, TwentyOne 3/16, TwentyTwo 3/8, TwentyThree 5/16,
            // TwentyFour 7/16, TwentyFive 3/4, TwentySix 5/8, TwentySeven 9/16, TwentyEight 11/16
            // and TwentyNine 7/8.
            val centerLocationSeventeen = getMiddleTrajectoryPoint(middlePoint, endPoint)
            val centerLocationEighteen =
                getMiddleTrajectoryPoint(middlePoint, centerLocationSeventeen)
            val centerLocationNineteenth =
                getMiddleTrajectoryPoint(middlePoint, centerLocationEighteen)
            val centerLocationTwenty =
                getMiddleTrajectoryPoint(middlePoint, centerLocationNineteenth)
            val centerLocationTwentyOne =
                getMiddleTrajectoryPoint(centerLocationNineteenth, centerLocationEighteen)
            val centerLocationTwentyTwo =
                getMiddleTrajectoryPoint(centerLocationEighteen, centerLocationSeventeen)
            val oneThirdLocationTwentyThree =
                getMiddleTrajectoryPoint(centerLocationEighteen, centerLocationTwentyTwo)
            val oneThirdLocationTwentyFour =
                getMiddleTrajectoryPoint(centerLocationTwentyTwo, centerLocationSeventeen)
            val oneThirdLocationTwentyFive =
                getMiddleTrajectoryPoint(centerLocationSeventeen, endPoint)
            val oneThirdLocationTwentySix =
                getMiddleTrajectoryPoint(centerLocationSeventeen, oneThirdLocationTwentyFive)
            val oneThirdLocationTwentySeven =
                getMiddleTrajectoryPoint(centerLocationSeventeen, oneThirdLocationTwentySix)
            val oneThirdLocationTwentyEight =
                getMiddleTrajectoryPoint(oneThirdLocationTwentySix, oneThirdLocationTwentyFive)
            val oneThirdLocationTwentyNine =
                getMiddleTrajectoryPoint(oneThirdLocationTwentyFive, endPoint)

            // The 33 points are ordered by fraction. Start is at index 0, the first leg's
            // sixteenths at 1–15, middlePoint at 16, the second leg's sixteenths at 17–31 (13/16
            // and 15/16 are computed inline here) and endPoint at 32. getTrajectoryPoint reads
            // indexes up to 32 directly, so this size and order must stay in step with its ranges.
            return listOf(
                startPoint,
                oneThirdLocationTwelve,
                oneThirdLocationEleven,
                oneThirdLocationThirteen,
                oneThirdLocationTen,
                oneThirdLocationFifteen,
                oneThirdLocationFourteen,
                oneThirdLocationSixteen,
                centerLocationTwo,
                centerLocationNine,
                centerLocationSeven,
                centerLocationEight,
                centerLocationTree,
                centerLocationSix,
                centerLocationFour,
                centerLocationFive,
                middlePoint,
                centerLocationTwenty,
                centerLocationNineteenth,
                centerLocationTwentyOne,
                centerLocationEighteen,
                oneThirdLocationTwentyThree,
                centerLocationTwentyTwo,
                oneThirdLocationTwentyFour,
                centerLocationSeventeen,
                oneThirdLocationTwentySeven,
                oneThirdLocationTwentySix,
                oneThirdLocationTwentyEight,
                oneThirdLocationTwentyFive,
                getMiddleTrajectoryPoint(oneThirdLocationTwentyFive, oneThirdLocationTwentyNine),
                oneThirdLocationTwentyNine,
                getMiddleTrajectoryPoint(oneThirdLocationTwentyNine, endPoint),
                endPoint
            )
        }

        /**
         * This method is used to return the marker
         * according to the percentage of the flight.
         *
         * @param routePoints
         * @param percentage
         * @return The marker.
         */
        fun getTrajectoryPoint(routePoints: List<LatLng>, percentage: Int): LatLng {
            // The caller must pass the 33-point list from getRoutePoints; a shorter list throws
            // IndexOutOfBoundsException at high progress.
            val flightPercentage = calculateFlightProgress(percentage)

            // Each index covers about three hundredths of progress. The ranges 0.21–0.24,
            // 0.46–0.49 and 0.71–0.74 are four wide, so 0.50 lands on index 16, the middle point.
            // Example: 50 gives 0.5 and middlePoint, and 25 gives 0.25 and index 8, halfway along
            // the first leg. A value that matches no range, including anything above 0.98 and
            // negative values, falls to index 32, the end point.
            return when (flightPercentage) {
                in 0.0..0.02 -> routePoints[0]
                in 0.03..0.05 -> routePoints[1]
                in 0.06..0.08 -> routePoints[2]
                in 0.09..0.11 -> routePoints[3]
                in 0.12..0.14 -> routePoints[4]
                in 0.15..0.17 -> routePoints[5]
                in 0.18..0.20 -> routePoints[6]
                in 0.21..0.24 -> routePoints[7]
                in 0.25..0.27 -> routePoints[8]
                in 0.28..0.30 -> routePoints[9]
                in 0.31..0.33 -> routePoints[10]
                in 0.34..0.36 -> routePoints[11]
                in 0.37..0.39 -> routePoints[12]
                in 0.40..0.42 -> routePoints[13]
                in 0.43..0.45 -> routePoints[14]
                in 0.46..0.49 -> routePoints[15]
                in 0.50..0.52 -> routePoints[16]
                in 0.53..0.55 -> routePoints[17]
                in 0.56..0.58 -> routePoints[18]
                in 0.59..0.61 -> routePoints[19]
                in 0.62..0.64 -> routePoints[20]
                in 0.65..0.67 -> routePoints[21]
                in 0.68..0.70 -> routePoints[22]
                in 0.71..0.74 -> routePoints[23]
                in 0.75..0.77 -> routePoints[24]
                in 0.78..0.80 -> routePoints[25]
                in 0.81..0.83 -> routePoints[26]
                in 0.84..0.86 -> routePoints[27]
                in 0.87..0.89 -> routePoints[28]
                in 0.90..0.92 -> routePoints[29]
                in 0.93..0.95 -> routePoints[30]
                in 0.96..0.98 -> routePoints[31]
                else -> routePoints[32]
            }
        }

        /**
         * This method is used to calculate a marker in the middle
         * of two other markers.
         *
         * @param startPoint
         * @param endPoint
         * @return The marker
         */
        fun getMiddleTrajectoryPoint(
            startPoint: LatLng,
            endPoint: LatLng
        ): LatLng {
            // The midpoint is the center of the bounds that enclose both points. It is halfway in
            // latitude and longitude, not on the great-circle arc, and two equal points return
            // that same position.
            val builder = LatLngBounds.Builder()
            // PolygonOptions only holds the two points for the loop below; nothing is drawn.
            val polylineOptions = PolygonOptions().apply {
                add(startPoint, endPoint)
                geodesic(false)
            }

            for (latlng: LatLng in polylineOptions.points) {
                builder.include(latlng)
            }

            return builder.build().center.run {
                LatLng(this.latitude, this.longitude)
            }
        }

        /**
         * This method is used to determine the rotation of the airplane
         * during the flight.
         *
         * @param flight
         * @return [specific angle according to the flight]
         */
        fun calculateAirplaneRotation(flight: FlightStatus): Float {
            // The branches are tried in order, and the longitude comparisons are strict, so a
            // destination exactly on a constant matches none of the first three. Example:
            // destination longitude 140 gives 10F at 60 percent, 180F at 70 from the fourth
            // branch, and 193F at 99. Longitude 100 gives 180F from 55 percent on and 0F at 30. A
            // null longitude skips straight to the fourth branch.
            return if (flight.airportDestination.longitude != null &&
                flight.airportDestination.longitude!! > MAX_LONGITUDE &&
                flight.airportDestination.longitude!! < MIN_LONGITUDE &&
                flight.percentage >= 55
            ) {
                180F
            } else if (flight.airportDestination.longitude != null &&
                flight.airportDestination.longitude!! > MIN_LONGITUDE &&
                flight.percentage >= 99
            ) {
                193F
            } else if (flight.airportDestination.longitude != null &&
                flight.airportDestination.longitude!! > MIN_LONGITUDE &&
                flight.percentage in 55..67
            ) {
                10F
            } else if (flight.percentage <= 2 || flight.percentage in 55..98) {
                180F
            } else {
                0F
            }
        }

        /**
         * This method is used to center the maps and enclose
         * all the specified markers in the current view.
         *
         * @param markers
         * @param padding
         */
        fun centerCameraMaps(markers: List<LatLng>, padding: Int? = 100): CameraUpdate {
            // LatLngBounds.Builder.build() throws IllegalStateException when no point was
            // included, so markers must not be empty.
            val builder = LatLngBounds.Builder()

            for (marker in markers) {
                builder.include(marker)
            }

            val bounds = builder.build()

            // padding defaults to 100 pixels. An explicit null makes the !! throw
            // NullPointerException, so callers must pass a number.
            return padding?.let {
                CameraUpdateFactory.newLatLngBounds(bounds, it)
            }!!
        }

        /**
         * This method is used to center the maps on
         * the specified marker with the given zoom.
         *
         * @param marker
         * @param zoom
         */
        fun centerMarkerCameraMaps(marker: LatLng, zoom: Float? = 10f): CameraUpdate {
            // zoom has the same precondition: it defaults to 10f, and an explicit null throws.
            return zoom?.let {
                CameraUpdateFactory.newLatLngZoom(marker, it)
            }!!
        }

        /**
         * This method is used to calculate the distance in
         * meters between the two markers, measured along the
         * latitude of the start marker.
         *
         * @param pointStart
         * @param pointEnd
         * @return The distance in meters.
         */
        fun calculateDistance(pointStart: LatLng, pointEnd: LatLng): Float {
            // Both locations use the start latitude, so only the east–west separation is measured.
            // Example: start (0, 0) and end (10, 1) give about 111 km, one degree of longitude at
            // the equator, whatever the end latitude. The provider strings are only labels.
            val locationA = Location("punto_a").apply {
                latitude = pointStart.latitude
                longitude = pointStart.longitude
            }
            val locationB = Location("punto_b").apply {
                latitude = pointStart.latitude
                longitude = pointEnd.longitude
            }

            return locationA.distanceTo(locationB)
        }

        /**
         * Rejects null, NaN and infinite values. The range -90..90 is inclusive, so both poles
         * pass.
         */
        fun isLatitude(latitude: Double?): Boolean {
            return latitude != null && !latitude.isInfinite() &&
                    !latitude.isNaN() && latitude >= -90 && latitude <= 90
        }

        /**
         * Same checks for longitude, with the inclusive range -180..180.
         */
        fun isLongitude(longitude: Double?): Boolean {
            return longitude != null && !longitude.isInfinite() &&
                    !longitude.isNaN() && longitude >= -180 && longitude <= 180
        }

        /**
         * This method is used to convert a percentage value
         * to a decimal value.
         *
         * @param flightProgress
         * @return The decimal value
         */
        fun calculateFlightProgress(flightProgress: Int): Double {
            // Any value at or above 100 is capped to 1.0; negative input is not clamped and stays
            // negative.
            val decimalProgress = if (flightProgress >= 100) {
                1.0
            } else {
                // The division happens in Float before widening to Double, so 7 becomes
                // 0.07000000029802322 rather than 0.07. The result is then passed to round with 2,
                // to match the two-decimal ranges in getTrajectoryPoint.
                flightProgress.div(100f).toDouble()
            }

            return decimalProgress.round(2)
        }

        /**
         * This method is used to define the initial focus of the
         * camera, it means the starting point.
         *
         * @param status
         * @param markers
         * @param markerTrajectory
         * @return The camera update
         */
        fun calculateZoom(
            status: Status, markers: List<LatLng>, markerTrajectory: LatLng
        ): CameraUpdate {
            // The camera centers on markerTrajectory for most statuses. Only statuses that match
            // none of the listed groups fit all markers, using centerCameraMaps with its 100-pixel
            // padding.
            return when (status) {
                Status.DELAYED, Status.OUT_GATE, Status.IN_AIR -> {
                    // These statuses need at least two markers, markers[0] and markers[1]. Their
                    // east–west distance sets the zoom: above 4795021.5 m it is 3f (e.g. 5,000
                    // km), otherwise 6f.
                    val distance = calculateDistance(markers[0], markers[1])
                    val zoom = if (distance > 4795021.5f) 3f else 6f

                    centerMarkerCameraMaps(markerTrajectory, zoom)
                }
                // Uses the default zoom of 10f from centerMarkerCameraMaps.
                Status.IN_GATE, Status.LANDED -> centerMarkerCameraMaps(markerTrajectory)
                Status.SCHEDULED, Status.PROPOSED, Status.EXPECTED, Status.CANCELLED,
                Status.UNKNOWN, Status.NO_TAKE_OFF_INFO -> {
                    centerMarkerCameraMaps(markerTrajectory)
                }
                else -> centerCameraMaps(markers)
            }
        }
    }
}
