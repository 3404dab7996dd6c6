/*
 * Stand-in for the airline's flight-status service (outside code that can't be had here): a small
 * HTTP server on localhost that answers the request ApiService makes, from a JSON file of flights.
 *
 * The file is a JSON array; each flight carries the fields of FlightStatusCollection that do not
 * depend on the clock (carriers, operatingFlightCode, segmentCode, airports, gates, terminals,
 * originalDepartureTime, originalArrivalTime, optional estimated times and status). Times are the
 * airports' local times, "yyyy-MM-dd'T'HH:mm:ss". For a request the server picks the flights whose
 * carrier and flight number match and whose original departure falls on departureDate, and works
 * out the rest against the current time in the request's timeZone: minutes to departure and to
 * boarding (30 minutes before departure), the departure/arrival differences and the flight time.
 * No flight → 404 with {"error": {channel, httpCode, reason}}, the shape ResponseData carries.
 *
 * Run: FlightStatusServerKt <flights.json> [port]  (port 0 or none picks a free one).
 */
package flightstatus

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class FlightStatusServer(private val flightsFile: File, port: Int = 0) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
        }

    /** The address to put in the reservation's url. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/flight-status"

    fun start(): FlightStatusServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val carrier = query["carrier"]
        val flightNumber = query["flightNumber"]
        val departureDate = query["departureDate"]
        val (code, body) = if (carrier == null || flightNumber == null || departureDate == null) {
            400 to error(400, "carrier, flightNumber and departureDate are required")
        } else {
            val zone = runCatching { ZoneId.of(query["timeZone"]) }.getOrDefault(ZoneId.systemDefault())
            val found = JsonArray()
            JsonParser.parseString(flightsFile.readText()).asJsonArray.map { it.asJsonObject }
                .filter {
                    (it.text("marketingCarrier") == carrier || it.text("operatingCarrier") == carrier) &&
                        it.text("operatingFlightCode") == flightNumber &&
                        it.text("originalDepartureTime")?.startsWith(departureDate) == true
                }
                .forEach { found.add(withTimes(it.deepCopy(), LocalDateTime.now(zone))) }
            if (found.isEmpty) 404 to error(404, "No flight $carrier $flightNumber on $departureDate")
            else 200 to JsonObject().apply { add("flightStatusCollection", found) }.toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun withTimes(flight: JsonObject, now: LocalDateTime): JsonObject {
        val departure = LocalDateTime.parse(flight.text("originalDepartureTime"))
        val arrival = LocalDateTime.parse(flight.text("originalArrivalTime"))
        val estimatedDeparture = flight.text("estimatedDepartureTime")?.takeIf { it.isNotEmpty() }
            ?.let { LocalDateTime.parse(it) } ?: departure
        val estimatedArrival = flight.text("estimatedArrivalTime")?.takeIf { it.isNotEmpty() }
            ?.let { LocalDateTime.parse(it) } ?: arrival
        val toDeparture = minutes(now, estimatedDeparture)
        flight.addProperty("estimatedDepartureTime", estimatedDeparture.format(SECONDS))
        flight.addProperty("estimatedArrivalTime", estimatedArrival.format(SECONDS))
        flight.addProperty("remainingTimeToDeparture", toDeparture)
        flight.addProperty("totalminutesToDeparture", toDeparture)
        flight.addProperty("remainingTimeToBoard", toDeparture - BOARDING_MINUTES)
        flight.addProperty("departureDifferenceInMinutes", minutes(departure, estimatedDeparture))
        flight.addProperty("arrivalDifferenceInMinutes", minutes(arrival, estimatedArrival))
        flight.addProperty("totalFlightTimeInMinutes", minutes(estimatedDeparture, estimatedArrival))
        flight.addProperty("totalFlightTimeMinutes", minutes(estimatedDeparture, estimatedArrival))
        if (flight.text("status") == null) {
            flight.addProperty("status", when {
                now.isBefore(estimatedDeparture) -> "Scheduled"
                now.isBefore(estimatedArrival) -> "InAir"
                else -> "Arrived"
            })
        }
        return flight
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun minutes(from: LocalDateTime, to: LocalDateTime) = Duration.between(from, to).toMinutes().toInt()

    private fun error(code: Int, reason: String) = Gson().toJson(
        mapOf("error" to mapOf("channel" to "flight-status", "httpCode" to code, "reason" to reason))
    )

    companion object {
        const val BOARDING_MINUTES = 30
        private val SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}

fun main(args: Array<String>) {
    val server = FlightStatusServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0).start()
    println("Flight-status stand-in at ${server.url}")
}
