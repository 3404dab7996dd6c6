package com.quadazo

import android.app.Activity
import android.net.Uri
import com.facebook.react.bridge.ReactApplicationContext

class UtilsUniversalLink {

    companion object {
        fun validateUniversalLink(uri: Uri?): ValidationResult {
            // Checks run in order and stop at the first failure, and each failure gives its own
            // error text.
            if (uri == null) return ValidationResult(false, error = "URI null")

            if (uri.scheme != "https")
                return ValidationResult(false, error = "Scheme no HTTPS")

            val allowedDomains = setOf("www.carrier-site.example", "qa.carrier-lab.example")

            // The host must equal one entry exactly, so subdomains and all other hosts are
            // rejected.
            if (uri.host !in allowedDomains)
                return ValidationResult(false, error = "Domain not allowed")

            // Regex.matches needs the whole path to match, so "/en-us/flight-status" passes while
            // "/en-us/flight-status/" fails, and the first matching route in map order wins.
            val path =
                uri.path ?: return ValidationResult(false, error = "Invalid URL path")

            // 1) Buscar ruta válida
            val matchedRoute = UniversalLinkConfig.routes
                .entries
                .firstOrNull { (_, regex) -> regex.matches(path) }
                ?.key
                ?: return ValidationResult(false, error = "Invalid or unsupported path")

            // 2) Extraer parámetros
            val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }

            // A repeated query name keeps its first value, and a name with no value maps to an
            // empty string; this step does not run the route's validator on the parameters.
            return ValidationResult(true, route = matchedRoute, parameters = params)
        }

        fun buildDeepLink(route: String, parameters: Map<String, String>): String? {
            return when (route) {
                "flight-status" -> {
                    val airlineCode = parameters["airlineCode"]
                    val departureDate = parameters["departureDate"]
                    val flight = parameters["flight"]
                    val validAirlineCode = !airlineCode.isNullOrBlank()
                    val validDepartureDate = !departureDate.isNullOrBlank()
                    val validFlight = !flight.isNullOrBlank()

                    if (!validDepartureDate || !validAirlineCode || !validFlight) "carrierapp://flightstatus/SEARCH"
                    else "carrierapp://flightstatus/SEARCH/$airlineCode/$departureDate/$flight"
                }

                "manage-your-booking" -> {
                    // With no parameters at all, the link keeps empty pnr and last-name segments,
                    // and the return leaves the function directly.
                    if (parameters.isEmpty()) {
                        println("buildDeepLink -> no parameters")
                        println("buildDeepLink -> deepLink: carrierapp://ckn//")
                        return "carrierapp://ckn//"
                    }
                    println("buildDeepLink -> parameters: $parameters")
                    // Values are URL-encoded so that spaces or slashes cannot split the path
                    // segments.
                    val pnr = Uri.encode(parameters["pnr"] ?: "")
                    val lastName = Uri.encode(parameters["last-name"] ?: "")
                    val deepLink = when {
                        parameters.containsKey("documents") -> "carrierapp://documents/$pnr/$lastName"
                        parameters.containsKey("passport") -> "carrierapp://passport/$pnr/$lastName"
                        parameters.containsKey("visa") -> "carrierapp://visa/$pnr/$lastName"
                        parameters.containsKey("residence") -> "carrierapp://residence/$pnr/$lastName"
                        parameters.containsKey("special") -> "carrierapp://special/$pnr/$lastName"
                        else -> "carrierapp://ckn/$pnr/$lastName"
                    }
                    println("buildDeepLink -> deepLink: $deepLink")
                    deepLink
                }

                "check-in" -> {
                    if (parameters.isEmpty()) {
                        println("buildDeepLink -> no parameters")
                        println("buildDeepLink -> deepLink: carrierapp://documents//")
                        return "carrierapp://documents//"
                    }
                    println("buildDeepLink -> parameters: $parameters")
                    // These values go into the path as given, without URL encoding.
                    val pnr = parameters["pnr"] ?: ""
                    val lastName = parameters["last-name"] ?: ""
                    // baggage takes priority over seat, and any other keys fall back to the
                    // documents link.
                    val deepLink = when {
                        parameters.containsKey("baggage") -> "carrierapp://baggage/$pnr/$lastName"
                        parameters.containsKey("seat") -> "carrierapp://seat/$pnr/$lastName"
                        else -> "carrierapp://documents/$pnr/$lastName"
                    }
                    println("buildDeepLink -> deepLink: $deepLink")
                    deepLink
                }

                else -> null
            }
        }

        /**
         * Suffixes are tested in order and the matching one is added to a fixed base; for example,
         * "x.y.dev" gives "com.zalrerio.zalrerio.dev", and a package with none of these suffixes
         * gives the bare base name.
         */
        fun getPackAppName(reactContext: ReactApplicationContext): String {
            val packageName = reactContext.packageName
            val environmentSuffix = when {
                packageName.endsWith(".app") -> ".app"
                packageName.endsWith(".dev") -> ".dev"
                packageName.endsWith(".cert") -> ".cert"
                packageName.endsWith(".preprod") -> ".preprod"
                packageName.endsWith(".prod") -> ".prod"
                else -> ""
            }
            println("packageName: $packageName")
            println("environmentSuffix: $environmentSuffix")
            return "com.zalrerio.zalrerio$environmentSuffix"
        }

        /**
         * Same mapping as the ReactApplicationContext overload, but it reads the package name from
         * an Activity.
         */
        fun getPackAppName(activity: Activity): String {
            val packageName = activity.packageName
            val environmentSuffix = when {
                packageName.endsWith(".app") -> ".app"
                packageName.endsWith(".dev") -> ".dev"
                packageName.endsWith(".cert") -> ".cert"
                packageName.endsWith(".preprod") -> ".preprod"
                packageName.endsWith(".prod") -> ".prod"
                else -> ""
            }
            println("packageName: $packageName")
            println("environmentSuffix: $environmentSuffix")
            return "com.zalrerio.zalrerio$environmentSuffix"
        }
    }
}
