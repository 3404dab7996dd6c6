/*
 * Shows one flight's details as a Google map stacked over a Material bottom sheet, and reports
 * button presses to a host through the callback as React Native WritableMap payloads.
 * onViewCreated decodes the flight, resource text and asset JSON arguments into FlightViewModel.
 * initView then inflates normal or large header and travel layouts and fills their text. Once the
 * coordinator has been measured, it sets up the bottom sheet and requests the map. When the map is
 * ready the route, progress marker and sheet state are drawn, and each later sheet state change
 * resizes and re-zooms the map. Invalid airport coordinates switch the screen to a non-draggable,
 * fully expanded error sheet with no route.
 */
package com.map

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.sysabex.BaseMapFragment
import com.sysabex.TextViewStyle
import com.fenlavio.R
import com.fenlavio.databinding.FragmentFlightDetailsBinding
import com.fenlavio.databinding.LayoutHeaderLargeBinding
import com.fenlavio.databinding.LayoutHeaderNormalBinding
import com.fenlavio.databinding.LayoutTravelLargeBinding
import com.fenlavio.databinding.LayoutTravelNormalBinding
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.map.data.Assets
import com.map.data.CsmText
import com.map.data.FlightStatus
import com.map.data.ScreenSize
import com.map.data.ShareFlightInfo
import com.map.data.Status
import com.map.data.status
import com.map.presentation.FlightViewModel
import com.map.utils.MapsUtils
import com.map.utils.Utils
import com.map.utils.addViewTreeObserver
import com.map.utils.dp
import com.map.utils.getUri
import com.map.utils.getValueV2
import com.map.utils.isNull
import kotlinx.coroutines.launch

/**
 * Every event reaches the host as (this fragment's id, event name, payload), where the payload
 * comes from buildWritableMap.
 */
class FlightDetailsFragment(
    internal val callback: (Int, String, WritableMap) -> Unit
) : BaseMapFragment() {

    /**
     * No-argument constructor, as the framework needs when it recreates a fragment; events then go
     * to IgnoreFlightDetailsEvents instead of a host callback.
     */
    constructor() : this(IgnoreFlightDetailsEvents)

    /**
     * Assigned in onCreateView; binding dereferences it with !!, so any access before inflation
     * throws NullPointerException.
     */
    private var _binding: FragmentFlightDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * header and travel are assigned in initView from the inflated normal or large layout; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var header: LayoutHeader
    private lateinit var travel: LayoutTravel
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Created in setupBottomSheet and read by drawFlightOnMap and the sheet callback, so
     * setupBottomSheet has to run before setupMap.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Measured inside the coordinator's addViewTreeObserver block; setupBottomSheet and resizeMap
     * read rootSize and navigationBar from it.
     */
    private lateinit var screenSize: ScreenSize


    /**
     * Stays null when the flightDetails argument is missing, because it only copies
     * hasNotification from the parsed flight.
     */
    internal var hasNotificationFromInit : Boolean? = null // initial notification state, null means not initialized

    /**
     * Route endpoints, progress point and curve midpoint start at (0,0) and are filled by
     * drawFlightOnMap; zoomInMap and zoomOutMap frame whatever values they hold when called.
     */
    private var startPoint: LatLng = LatLng(0.0, 0.0)
    private var endPoint: LatLng = LatLng(0.0, 0.0)
    private var flightProgressPoint: LatLng = LatLng(0.0, 0.0)
    private var middlePoint: LatLng = LatLng(0.0, 0.0)

    /**
     * Camera targets behind isCentered: latLongOrigin is the target recorded after an automatic
     * zoom, latLongNew is the latest target from the move listener, and the flag is true only
     * while the two are equal.
     */
    private var latLongOrigin: LatLng = LatLng(0.0, 0.0)
    private var latLongNew: LatLng = LatLng(0.0, 0.0)

    internal val flightViewModel: FlightViewModel by viewModels()

    /**
     * Read on every access, so it follows the current flight's showIropsInfo; with IROPS info the
     * sheet opens at 0.75 of the parent height instead of 0.62.
     */
    private val baseHalfExpandedRatio: Float get() = if (flightViewModel.flight.showIropsInfo) {
        HALF_EXPANDED_RATIO_IROPS
    } else {
        HALF_EXPANDED_RATIO_DEFAULT
    }

    /**
     * Base fraction of the root height given to the map in resizeMap: 0.13 normally and 0 when
     * IROPS info is shown, so the map then gets only the fixed 0.4 or 0.45 share.
     */
    private val baseViewMap: Float get() = if (flightViewModel.flight.showIropsInfo) {
        VIEW_MAP_IROPS_MULTIPLIER
    } else {
        VIEW_MAP_DEFAULT_MULTIPLIER
    }

    /**
     * True until the first STATE_HALF_EXPANDED event; that first event skips
     * updateCallbackBootnSheet, and later ones do not.
     */
    private var initBottomSheet = true

    companion object {
        /**
         * Each base ratio is added to Utils.getAdditionalHalfExpandedRatio. BottomSheetBehavior
         * rejects a half-expanded ratio outside the open range 0 to 1, so the sum has to stay
         * below 1.
         */
        const val HALF_EXPANDED_RATIO_DEFAULT: Float = 0.62f

        const val HALF_EXPANDED_RATIO_IROPS: Float = 0.75f
        const val VIEW_MAP_DEFAULT_MULTIPLIER: Float = 0.13f
        const val VIEW_MAP_IROPS_MULTIPLIER: Float = 0.0f

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager attaches the returned root; the
        // view model is handed to the layout's data binding.
        _binding = FragmentFlightDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = flightViewModel
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views shared with the previous screen animate in with the platform move transition.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)

        // Only the bottom padding changes, to the system bar inset, so content clears the
        // navigation bar; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            println("setOnApplyWindowInsetsListener -> systemBarsInsets: $systemBarsInsets")
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBarsInsets.bottom)
            insets
        }

        // Each argument is decoded from JSON with Gson, and requireArguments throws
        // IllegalStateException when the fragment has no arguments. A missing flight yields null,
        // while missing resource or assets yield default objects.
        val flightDetailsJson = requireArguments().getString("flightDetails").let {
            if (it.isNull()) null else Gson().fromJson(it, FlightStatus::class.java)
        }
        val resourceJson = requireArguments().getString("resource").let {
            if (it.isNull()) Resource() else Gson().fromJson(it, Resource::class.java)
        }
        val assetsJson = requireArguments().getString("assets").let {
            if (it.isNull()) Assets() else Gson().fromJson(it, Assets::class.java)
        }

        hasNotificationFromInit = flightDetailsJson?.hasNotification

        flightViewModel.assets = assetsJson
        // The fallback FlightStatus keeps the view model's flight non-null for bindings. isDataOk
        // is computed from the raw nullable value, so a missing flight always counts as invalid
        // data.
        flightViewModel.flight = flightDetailsJson ?: FlightStatus()
        flightViewModel.resource = resourceJson ?: Resource()
        flightViewModel.isDataOk = validateLatLong(flightDetailsJson)

        // Has to follow the view model assignments, because initView binds to and reads flight,
        // resource and assets at once.
        initView()
    }

    /**
     * Builds the screen in two phases. It first swaps in the normal or large header and travel
     * layouts and binds them. Then, in a block run through addViewTreeObserver on the coordinator,
     * it reads the screen size, builds the spanned labels, wires click listeners, and finally sets
     * up the bottom sheet and then the map.
     */
    private fun initView() {
        println("initView")
        // Large font settings pick the *_large layouts; both variants are wrapped in LayoutHeader
        // and LayoutTravel, so later code uses one set of view names.
        val isLarge = Utils.isLargeFont(requireContext())
        println("isLargeDisplayOrFont -> isLargeFont: $isLarge")
        val headerLayoutId = if (isLarge) {
            R.layout.layout_header_large
        } else {
            R.layout.layout_header_normal
        }
        val travelHistoryLayoutId = if (isLarge) {
            R.layout.layout_travel_large
        } else {
            R.layout.layout_travel_normal
        }
        binding.apply {
            // Each container is cleared before adding, so a repeated call leaves one header and
            // one travel layout rather than stacked copies.
            dynamicHeader.removeAllViews()
            val inflatedHeader = layoutInflater.inflate(headerLayoutId, dynamicHeader, false)
            dynamicHeader.addView(inflatedHeader)

            dynamicTravel.removeAllViews()
            val inflatedTravelHistory =
                layoutInflater.inflate(travelHistoryLayoutId, dynamicTravel, false)
            dynamicTravel.addView(inflatedTravelHistory)

            // The else branches cannot be reached while the ids come from the two-way choice
            // above; they throw only if a layout id is added without a matching wrapper.
            header = when (headerLayoutId) {
                R.layout.layout_header_normal -> {
                    LayoutHeaderNormal(LayoutHeaderNormalBinding.bind(inflatedHeader))
                }

                R.layout.layout_header_large -> {
                    LayoutHeaderLarge(LayoutHeaderLargeBinding.bind(inflatedHeader))
                }

                else -> {
                    throw IllegalStateException("Layout no soportado")
                }
            }

            travel = when (travelHistoryLayoutId) {
                R.layout.layout_travel_normal -> {
                    LayoutTravelNormal(LayoutTravelNormalBinding.bind(inflatedTravelHistory))
                }

                R.layout.layout_travel_large -> {
                    LayoutTravelLarge(LayoutTravelLargeBinding.bind(inflatedTravelHistory))
                }

                else -> {
                    throw IllegalStateException("Layout no soportado")
                }
            }

            // The wrappers receive the view lifecycle owner rather than the fragment, which
            // matches the lifetime of these inflated views.
            header.bind(flightViewModel, viewLifecycleOwner)
            travel.bind(flightViewModel, viewLifecycleOwner)

            header.tvLastUpdated.text = viewModel?.flight?.lastUpdated

            // Airline code and flight number are joined with a space; TextUtils.concat keeps any
            // spans on the CharSequence parts.
            header.tvAM.text = TextUtils.concat(
                viewModel?.flight?.airlineCode,
                " ",
                viewModel?.flight?.flightNumber
            )

            // Applied here for the current theme and again from onThemeModeChanged.
            setButtonsBorder()

            coordinator.addViewTreeObserver {
                // The screen size is taken here, inside the layout callback with the coordinator
                // passed in, and not earlier; every later step in this block, plus
                // setupBottomSheet and resizeMap, reads it.
                screenSize = Utils.getScreenSize(requireActivity(), binding.coordinator)

                // The operated-by label and the airline name each become null when empty, so no
                // blank piece comes from an empty string; the joining space is always present.
                val getOperatedBy: Spannable? =
                    viewModel?.resource?.operatedBy?.takeIf { it.isNotEmpty() }?.let {
                        SpannableString(it).apply {
                            setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                val getAirlineName: Spannable? =
                    viewModel?.flight?.airlineName?.takeIf { it.isNotEmpty() }?.let {
                        SpannableString(it)
                    }

                header.tvOperatedLabel.text = TextUtils.concat(
                    getOperatedBy,
                    " ",
                    getAirlineName
                )

                // Back and share only notify the host, and their payload is an empty map because
                // buildWritableMap has no branch for these event names.
                btnBack.setOnClickListener {
                    callback(
                        this@FlightDetailsFragment.id,
                        "onBackButtonPress",
                        buildWritableMap("onBackButtonPress")
                    )
                }
                btnShare.setOnClickListener {
                    callback(
                        this@FlightDetailsFragment.id,
                        "onShareButtonPress",
                        buildWritableMap("onShareButtonPress")
                    )
                }
                // With invalid data, the travel-history title toggles isBottomSheetFull instead.
                // Otherwise it flips viewTravelHistory between VISIBLE and GONE and records the
                // new visibility in isTravelHistoryShowed.
                viewTitleTravelHistory.setOnClickListener {
                    if (!flightViewModel.isDataOk) {
                        flightViewModel.isBottomSheetFull = !flightViewModel.isBottomSheetFull
                        return@setOnClickListener
                    }
                    val viewTHVisibility = binding.viewTravelHistory.visibility == View.VISIBLE
                    binding.viewTravelHistory.visibility =
                        if (viewTHVisibility) View.GONE else View.VISIBLE
                    flightViewModel.isTravelHistoryShowed = !viewTHVisibility
                }

                // The track button sets themeDark and then sends the host the previous flight's
                // carrier, flight code and scheduled arrival.
                travel.viewBtnTrackFlight.setOnClickListener {
                    flightViewModel.themeDark = "500"
                    callback(
                        this@FlightDetailsFragment.id,
                        "onTrackButtonPress",
                        buildWritableMap("onTrackButtonPress")
                    )
                }

                swNotification.setOnCheckedChangeListener(NotificationSwitchListener(this@FlightDetailsFragment))

                // Origin
                val originSpnB = SpannableStringBuilder()
                // The origin line is the IATA code plus two spaces, then the airline code and
                // flight number; the second space is covered by a circle image. Example: IATA MEX
                // gives "MEX  " of length 5, and the ImageSpan covers index 4.
                val originIata = viewModel?.flight?.airportOrigin?.iata?.takeIf { it.isNotEmpty() }?.let {
                    SpannableString(it).apply {
                        setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                if (originIata != null) {
                    originSpnB.append(originIata)
                    originSpnB.append("  ")
                }

                // A non-null result here gates all three circle spans below. Each ImageSpan loads
                // its own drawable from R.drawable.gray_circle, so the mutate and 50x50 bounds
                // apply only to this instance.
                val originCircle =
                    context?.let { AppCompatResources.getDrawable(it, R.drawable.gray_circle) }
                originCircle?.apply {
                    mutate()
                    setBounds(0, 0, 50, 50)
                    val customSpanOr = context?.let {
                        ImageSpan(
                            it,
                            R.drawable.gray_circle,
                            ImageSpan.ALIGN_CENTER
                        )
                    }
                    originIata?.setSpan(
                        customSpanOr,
                        originIata.length - 1,
                        originIata.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Guarded because an empty builder, with no IATA, has no last character, and
                    // setSpan from index -1 throws IndexOutOfBoundsException.
                    if (originSpnB.isNotEmpty()) originSpnB.setSpan(
                        customSpanOr,
                        originSpnB.length - 1,
                        originSpnB.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    originSpnB.append(" ")
                }

                // Airline code and flight number follow with no separator; for example, code XY
                // and number 123 give XY123.
                viewModel?.flight?.airlineCode?.takeIf { it.isNotEmpty() }?.let {
                    val airlineCodeSpn = SpannableString(it)
                    airlineCodeSpn.setSpan(StyleSpan(Typeface.NORMAL), 0, airlineCodeSpn.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    originSpnB.append(airlineCodeSpn)
                }
                viewModel?.flight?.flightNumber?.takeIf { it.isNotEmpty() }?.let {
                    val flightNumberSpn = SpannableString(it)
                    flightNumberSpn.setSpan(StyleSpan(Typeface.NORMAL), 0, flightNumberSpn.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    originSpnB.append(viewModel?.flight?.flightNumber)
                }

                // LinkMovementMethod lets clickable spans in this text react to taps.
                travel.tvTHDestinationIata.text = originSpnB
                travel.tvTHDestinationIata.movementMethod = LinkMovementMethod.getInstance()

                // Destination date time
                val spannableDestinationDateTime = SpannableStringBuilder()
                // Departure time plus two spaces, with the circle over the last space, mirrors the
                // origin line. tvTHDestinationDateTime is given only historyDepatureTime, and the
                // combined builder goes to the log.
                viewModel?.flight?.departureTime?.takeIf { it.isNotEmpty() }?.let {
                    val spannableDestinationHoras = SpannableString(it)
                    spannableDestinationHoras.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableDestinationHoras.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableDestinationDateTime.append(spannableDestinationHoras)
                    spannableDestinationDateTime.append("  ")
                }

                if (originCircle != null) {
                    val customSpanCirD = context?.let {
                        ImageSpan(
                            it,
                            R.drawable.gray_circle,
                            ImageSpan.ALIGN_CENTER
                        )
                    }
                    if (spannableDestinationDateTime.isNotEmpty()) spannableDestinationDateTime.setSpan(
                        customSpanCirD,
                        spannableDestinationDateTime.length - 1,
                        spannableDestinationDateTime.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableDestinationDateTime.append(" ")
                }

                // Stays null when historyDepatureTime is empty, and tvTHDestinationDateTime then
                // keeps the text it already had.
                var spannableDestinationUpdatedDate: Spannable? = null
                viewModel?.flight?.historyDepatureTime?.takeIf { it.isNotEmpty() }?.let {
                    val updatedDate = SpannableString(it)
                    updatedDate.setSpan(StyleSpan(Typeface.NORMAL), 0, updatedDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableDestinationDateTime.append(updatedDate)
                    travel.tvTHDestinationDateTime.text = updatedDate
                    spannableDestinationUpdatedDate = updatedDate
                }

                println("spannableDestinationDateTime: $spannableDestinationDateTime")
                println("spannableDestinationDateTime date: $spannableDestinationUpdatedDate")

                travel.tvTHDestinationDateTime.movementMethod = LinkMovementMethod.getInstance()

                // The previous flight's scheduled arrival date goes into tvEstimateA, and the
                // matching time goes into tvTHOriginDateTime below.
                travel.tvEstimateA.text = viewModel?.flight?.previousFlight?.scheduledArrivalDate
                // Origin Time
                val spannableOriginDateTime = SpannableStringBuilder()

                // The scheduled arrival time is read twice: once for the logged builder with its
                // circle, and once to set tvTHOriginDateTime by itself.
                viewModel?.flight?.previousFlight?.scheduledArrivalTime?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val spannableOriginHoras = SpannableString(it)
                        spannableOriginHoras.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableOriginHoras.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableOriginDateTime.append(spannableOriginHoras)
                        spannableOriginDateTime.append("  ")
                    }

                if (originCircle != null) {
                    val customSpanCirO = context?.let {
                        ImageSpan(
                            it,
                            R.drawable.gray_circle,
                            ImageSpan.ALIGN_CENTER
                        )
                    }
                    if (spannableOriginDateTime.isNotEmpty()) spannableOriginDateTime.setSpan(
                        customSpanCirO,
                        spannableOriginDateTime.length - 1,
                        spannableOriginDateTime.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableOriginDateTime.append(" ")
                }

                viewModel?.flight?.previousFlight?.scheduledArrivalTime?.takeIf { it.isNotEmpty() }?.let {
                    val spannableOriginUpdatedDate = SpannableString(it)
                    spannableOriginUpdatedDate.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableOriginUpdatedDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableOriginDateTime.append(spannableOriginUpdatedDate)
                    travel.tvTHOriginDateTime.text = spannableOriginUpdatedDate
                }

                println("spannableOriginDateTime: $spannableOriginDateTime")

                travel.tvTHOriginDateTime.movementMethod = LinkMovementMethod.getInstance()

                // tvEstimateD shows historyDepatureDate, pairing with the destination time set
                // above.
                travel.tvEstimateD.text = viewModel?.flight?.historyDepatureDate

                // flight is assigned back the same instance after isInWatchlist is flipped; the
                // host then gets the watchlist payload read from that flight.
                viewAddToWatchlist.setOnClickListener {
                    flightViewModel.flight =
                        flightViewModel.flight.also { it.isInWatchlist = !it.isInWatchlist }
                    callback(
                        this@FlightDetailsFragment.id,
                        "onWatchlistButtonPress",
                        buildWritableMap("onWatchlistButtonPress")
                    )
                }

                // Zooms to the flight, then reads the camera target 2000 ms later rather than at
                // once, because animateCamera moves the camera asynchronously; both targets are
                // set equal, so isCentered becomes true.
                ivCurrentLocation.setOnClickListener {
                    zoomInMap()
                    Handler(Looper.getMainLooper()).postDelayed({
                        latLongNew = mMap.cameraPosition.target
                        latLongOrigin = latLongNew
                        flightViewModel.isCentered = true
                    }, 2000)
                }

                // IROPS text is shown only when iropsInfo exists. Link taps go to
                // LinkPressCallback, and the link colour is set to the view's own text colours so
                // links match the surrounding text.
                flightViewModel.flight.iropsInfo?.let{
                    tvTextIropsInfo.text = Utils.getIropsInfoSpannable(
                        it.text,
                        LinkPressCallback(this@FlightDetailsFragment)
                    )
                    tvTextIropsInfo.movementMethod = LinkMovementMethod.getInstance()
                    tvTextIropsInfo.setLinkTextColor(tvTextIropsInfo.textColors)
                }

                // A label from resource text styled SECONDARY and a value from the flight styled
                // PRIMARY are stacked on two lines; when the tail number value is empty,
                // tailNumber is left unchanged.
                val getTailNumberLabel = viewModel?.resource?.tailNumber
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val spannableTailNumberLabel = SpannableString(it)
                        with(Utils) { spannableTailNumberLabel.applyCustomStyle(
                            requireContext(),
                            TextViewStyle.SECONDARY,
                            isDarkMode(),
                            false
                        ) }
                        return@let spannableTailNumberLabel
                    }

                viewModel?.flight?.planeDetails?.tailNo?.takeIf { it.isNotEmpty() }?.let {
                    val getTailNumberValue = it.getValueV2()
                    val spannableTailNumberValue = SpannableString(getTailNumberValue)
                    with(Utils) { spannableTailNumberValue.applyCustomStyle(
                        requireContext(),
                        TextViewStyle.PRIMARY,
                        isDarkMode(),
                        false
                    ) }
                    // TextUtils.concat keeps the separate styles of the label and value spans.
                    tailNumber.text = TextUtils.concat(getTailNumberLabel, "\n", spannableTailNumberValue)
                }

                // The ICAO type uses the same two-line label and value layout as the tail number.
                val getIcaoTypeLabel = viewModel?.resource?.icaoType
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        SpannableString(it).apply {
                            with(Utils) { this@apply.applyCustomStyle(
                                requireContext(),
                                TextViewStyle.SECONDARY,
                                isDarkMode(),
                                false
                            ) }
                        }
                    }

                viewModel?.flight?.planeDetails?.icaoType?.takeIf { it.isNotEmpty() }?.let {
                    val getIcaoTypeValue = it.getValueV2()
                    val spanableIcaoTypeValue = SpannableString(getIcaoTypeValue)
                    with(Utils) { spanableIcaoTypeValue.applyCustomStyle(
                        requireContext(),
                        TextViewStyle.PRIMARY,
                        isDarkMode(),
                        false
                    ) }
                    icaoType.text = TextUtils.concat(getIcaoTypeLabel, "\n", spanableIcaoTypeValue)
                }

                // Left, top and right padding are reset to 0, and the bottom grows by the
                // navigation bar height from screenSize.
                viewAditionalInfo.setPadding(
                    0,
                    0,
                    0,
                    viewAditionalInfo.paddingBottom + screenSize.navigationBar
                )

                // The last two calls keep this order: setupMap's async callback ends in
                // drawFlightOnMap, which sets bottomSheetBehavior.state, so the behavior has to
                // exist already.
                getNameModelAirplane()

                setupBottomSheet()
                setupMap()
            }
        }
    }

    /**
     * Looks up the map fragment declared in the layout, and the cast throws if none is found.
     * Route drawing runs inside getMapAsync, after mMap has been assigned.
     */
    private fun setupMap() {
        mapFragment = (childFragmentManager.findFragmentById(binding.map.id)) as SupportMapFragment

        mapFragment.getMapAsync { googleMap ->
            mMap = googleMap
            mMap.apply {
                // Uses the normal map type with the toolbar and rotate gestures turned off, set
                // before the theme is applied and the route is drawn.
                mapType = GoogleMap.MAP_TYPE_NORMAL
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isRotateGesturesEnabled = false
            }
            setMapTheme()
            drawFlightOnMap()
        }
    }

    /**
     * Re-applies the map styling, the watchlist button background and the coordinator colour when
     * the theme changes.
     */
    override fun onThemeModeChanged() {
        super.onThemeModeChanged()
        setMapTheme()
        setButtonsBorder()
    }

    /**
     * Picks the watchlist background and coordinator colour from isDarkMode: dark uses
     * empty_square and bg_bottom_sheet, and light uses empty_square_light and bg_light_color.
     */
    private fun setButtonsBorder() {
        var newColor = ContextCompat.getColor(requireContext(), R.color.bg_bottom_sheet)
        if (isDarkMode()) {
            binding.viewAddToWatchlist.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.empty_square)
            newColor = ContextCompat.getColor(requireContext(), R.color.bg_bottom_sheet)
        } else {
            binding.viewAddToWatchlist.background =
                AppCompatResources.getDrawable(requireContext(), R.drawable.empty_square_light)
            newColor = ContextCompat.getColor(requireContext(), R.color.bg_light_color)
        }
        setupBgColorMaster(newColor)
    }

    /**
     * Tints the coordinator only while its background is a GradientDrawable; after resizeMap swaps
     * in background_error, a drawable of another type is left untouched.
     */
    private fun setupBgColorMaster(newColor: Int) {
        val background = binding.coordinator.background
        if (background is GradientDrawable) {
            background.setColor(newColor)
        }
    }

    /**
     * The sheet can be dragged only when the coordinates are valid, and its half-expanded ratio is
     * the IROPS or default base plus the screen-dependent extra. isFitToContents is switched on
     * when showTravelHistory or showAirplaneInfo is false or null; only both true leaves the
     * layout's setting untouched.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.standardBottomSheet).apply {
            setDraggable(flightViewModel.isDataOk)
            halfExpandedRatio = baseHalfExpandedRatio + Utils.getAdditionalHalfExpandedRatio(
                screenSize
            )
            addBottomSheetCallback(bottomSheetCallback)

            if (
                flightViewModel.flight.showTravelHistory != true
                ||
                flightViewModel.flight.showAirplaneInfo != true
            ) {
                isFitToContents = true
            }
        }
    }

    /**
     * Acts only in fit-to-contents mode. The callback is removed and re-added from the block
     * passed to addViewTreeObserver on the sheet, so sheet events in between reach no handler.
     */
    private fun updateCallbackBootnSheet() {
        if (!bottomSheetBehavior.isFitToContents) return
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        binding.standardBottomSheet.addViewTreeObserver {
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * Sets the map height for the new sheet state, then zooms and restarts centre tracking.
     * Example with rootSize 2000, no IROPS and zero extra ratio: half-expanded gives
     * 2000*(0.13+0.4)=1060 px, and expanded in fit-to-contents with both sections off gives
     * 2000*0.58=1160. Any other state gives rootSize plus navigationBar.
     */
    private fun resizeMap(buttomSheetState: Int) {
        val newHeightMap = when (buttomSheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // With invalid data, the error background is applied and the map height is 0,
                // leaving the sheet over the whole screen.
                if (!flightViewModel.isDataOk) {
                    binding.coordinator.background =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.background_error
                        )
                    0
                } else {
                    // When the sheet is not in fit-to-contents mode, an expanded sheet sets the
                    // map height to 0.
                    if (bottomSheetBehavior.isFitToContents) {
                        // The multiplier is 0.45 when neither section flag is true and 0.4
                        // otherwise; the extra half-expanded ratio is subtracted, so the map
                        // shrinks as the sheet's share grows.
                        val multiplier =
                            if (flightViewModel.flight.showTravelHistory != true && flightViewModel.flight.showAirplaneInfo != true) {
                                baseViewMap + 0.45
                            } else {
                                baseViewMap + 0.4
                            }
                        (screenSize.rootSize * (multiplier - Utils.getAdditionalHalfExpandedRatio(
                            screenSize
                        ))).toInt()
                    } else {
                        0
                    }
                }
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                (screenSize.rootSize * ((baseViewMap + 0.4) - Utils.getAdditionalHalfExpandedRatio(
                    screenSize
                ))).toInt()
            }

            else -> {
                screenSize.rootSize + screenSize.navigationBar
            }
        }

        // The LayoutParams are reassigned, not only mutated, because setLayoutParams is what
        // requests a new layout.
        binding.map.apply {
            val lp = layoutParams
            lp.height = newHeightMap
            layoutParams = lp

            // After relayout, zooms in, then 500 ms later takes the camera target as the centred
            // reference and installs a move listener that keeps isCentered true only while the
            // target equals it. GoogleMap holds one move listener, so each call replaces the
            // previous one.
            addViewTreeObserver {
                zoomInMap()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    latLongOrigin = mMap.cameraPosition.target
                    latLongNew = mMap.cameraPosition.target
                    flightViewModel.isCentered = latLongOrigin == latLongNew

                    mMap.setOnCameraMoveListener {
                        latLongNew = mMap.cameraPosition.target
                        flightViewModel.isCentered = latLongOrigin == latLongNew
                    }
                }, 500)
            }
        }
    }

    /**
     * Keeps isBottomSheetFull in step with the sheet and resizes the map on expanded,
     * half-expanded and collapsed; other states, such as dragging or settling, are ignored.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    flightViewModel.isBottomSheetFull = true
                    updateCallbackBootnSheet()
                    resizeMap(newState)
                }

                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    flightViewModel.isBottomSheetFull = false
                    if (!initBottomSheet) {
                        updateCallbackBootnSheet()
                    }
                    initBottomSheet = false
                    // With invalid data, the half-expanded state is handled as expanded, which
                    // gives the error background and a zero-height map.
                    val newState = if (flightViewModel.isDataOk) newState else BottomSheetBehavior.STATE_EXPANDED
                    resizeMap(newState)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    flightViewModel.isBottomSheetFull = false
                    updateCallbackBootnSheet()
                    resizeMap(newState)
                }
            }
        }

        // In fit-to-contents mode with valid data, a drag through slide offsets 0.4 to 0.6
        // inclusive snaps the sheet to half-expanded.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (bottomSheetBehavior.isFitToContents && flightViewModel.isDataOk) {
                if (slideOffset.toDouble() in 0.4..0.6) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }
    }

    /**
     * Runs once the map is ready. With valid data, a lifecycleScope coroutine builds the rotated
     * plane marker, the curved route through a computed midpoint and the progress point for
     * flight.percentage, draws them, then half-expands the sheet. With invalid data nothing is
     * drawn, and the sheet is expanded, which the callback turns into the error view.
     */
    private fun drawFlightOnMap() {
        if (flightViewModel.isDataOk) {
            lifecycleScope.launch {
                val markerBitmap = Utils.getBitmapDescriptorFromUri(
                    width = 32.dp,
                    height = 32.dp,
                    assetsAttr = flightViewModel.assets!!.iconPlane,
                    rotation = MapsUtils.calculateAirplaneRotation(flightViewModel.flight),
                    context = requireContext()
                )

                // Missing coordinates fall back to (0,0), so LatLng is never built from a null
                // value.
                startPoint = if (
                    flightViewModel.flight.airportOrigin.latitude != null &&
                    flightViewModel.flight.airportOrigin.longitude != null
                ) {
                    LatLng(
                        flightViewModel.flight.airportOrigin.latitude!!,
                        flightViewModel.flight.airportOrigin.longitude!!
                    )
                } else {
                    LatLng(0.0, 0.0)
                }

                endPoint = if (
                    flightViewModel.flight.airportDestination.latitude != null &&
                    flightViewModel.flight.airportDestination.longitude != null
                ) {
                    LatLng(
                        flightViewModel.flight.airportDestination.latitude!!,
                        flightViewModel.flight.airportDestination.longitude!!
                    )
                } else {
                    LatLng(0.0, 0.0)
                }

                // The route is start, midpoint and end, expanded by MapsUtils.getRoutePoints; the
                // progress point is taken along that list at flight.percentage.
                middlePoint = MapsUtils.getMiddleTrajectoryPoint(startPoint, endPoint)

                val routePoints = MapsUtils.getRoutePoints(
                    startPoint,
                    middlePoint,
                    endPoint
                )

                flightProgressPoint = MapsUtils.getTrajectoryPoint(
                    routePoints,
                    percentage = flightViewModel.flight.percentage
                ) // Flight progress

                // The map mixes colour Ints and BitmapDescriptors, so its value type is Any and
                // the destructured values are cast back below; each !! holds because every key
                // looked up is defined here.
                val colorMap = mapOf(
                    "outer_default" to ContextCompat.getColor(
                        requireContext(),
                        R.color.color_button
                    ),
                    "inner_default" to ContextCompat.getColor(
                        requireContext(),
                        R.color.color_polyline
                    ),
                    "outer_cancelled" to ContextCompat.getColor(
                        requireContext(),
                        R.color.dark_divider_color
                    ),
                    "inner_cancelled" to ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_flight_details
                    ),
                    "marker_default" to Utils.getBitmapDescriptorFromDrawable(
                        requireContext(),
                        R.drawable.ic_marker
                    ),
                    "marker_cancelled" to Utils.getBitmapDescriptorFromDrawable(
                        requireContext(),
                        R.drawable.ic_marker_cancel
                    )
                )

                // Cancelled flights use the cancelled colours and marker and get a dotted route
                // with no plane; all other statuses get a solid segmented route plus the plane
                // marker.
                val (outerColor, innerColor, circleBitmap) = if (flightViewModel.flight.status() == Status.CANCELLED) {
                    Triple(
                        colorMap["outer_cancelled"]!!,
                        colorMap["inner_cancelled"]!!,
                        colorMap["marker_cancelled"]!!
                    )
                } else {
                    Triple(
                        colorMap["outer_default"]!!,
                        colorMap["inner_default"]!!,
                        colorMap["marker_default"]!!
                    )
                }

                if (flightViewModel.flight.status() == Status.CANCELLED) {
                    drawDottedStyledPolyline(
                        mMap = mMap,
                        routePoints = routePoints,
                        outerColor = outerColor as Int,
                        innerColor = innerColor as Int,
                        outerWidth = 14f,
                        innerWidth = 8f,
                        startCapBitmap = circleBitmap as BitmapDescriptor,
                        endCapBitmap = circleBitmap
                    )
                } else {
                    drawStyledSegmentedPolyline(
                        mMap = mMap,
                        routePoints = routePoints,
                        outerColor = outerColor as Int,
                        innerColor = innerColor as Int,
                        outerWidth = 14f,
                        innerWidth = 8f,
                        circleBitmap = circleBitmap as BitmapDescriptor
                    )

                    // Skipped when the marker image could not be built. The plane is a cap on an
                    // extra polyline at zIndex 0.21, above the route lines at 0.1 and 0.2. At 2%
                    // or less it sits at the origin and at 99% or more at the destination; in
                    // between it sits at the progress point. Example: percentage 30 draws
                    // startPoint to flightProgressPoint with the plane as its end cap.
                    if (markerBitmap != null) {
                        mMap.addPolyline(
                            PolylineOptions().apply {
                                when (true) {
                                    (flightViewModel.flight.percentage <= 2) -> {
                                        add(startPoint, middlePoint)
                                        startCap(CustomCap(markerBitmap))
                                    }

                                    (flightViewModel.flight.percentage >= 99) -> {
                                        add(endPoint, middlePoint)
                                        startCap(CustomCap(markerBitmap))
                                    }

                                    else -> {
                                        // Below 55% the line runs from the origin to the progress
                                        // point, and from 55% on it runs from the destination;
                                        // either way the end cap puts the plane at the progress
                                        // point.
                                        if (flightViewModel.flight.percentage < 55) {
                                            add(startPoint, flightProgressPoint)
                                            endCap(CustomCap(markerBitmap))
                                        } else {
                                            add(endPoint, flightProgressPoint)
                                            endCap(CustomCap(markerBitmap))
                                        }
                                    }
                                }
                                addSpan(Utils.getTransparentStyleSpan(requireContext()))
                                zIndex(0.21f)
                                geodesic(false) // Disable geodesic correction
                                color(innerColor)
                            }
                        )
                    }
                }
                // Half-expanding fires bottomSheetCallback when the state actually changes, which
                // sizes the map and zooms in. Because this runs after the points above are set,
                // zoomInMap frames real coordinates.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Frames both airports through MapsUtils.centerCameraMaps.
     */
    private fun zoomOutMap() {
        mMap.animateCamera(
            MapsUtils.centerCameraMaps(mutableListOf(startPoint, endPoint), 300)
        )
    }

    /**
     * The zoom depends on the flight status, both endpoints and the progress point, all as last
     * set by drawFlightOnMap.
     */
    private fun zoomInMap() {
        mMap.animateCamera(
            MapsUtils.calculateZoom(
                flightViewModel.flight.status(), mutableListOf(startPoint, endPoint), flightProgressPoint
            )
        )
    }

    /**
     * True only when the flight is non-null and both airports pass the MapsUtils latitude and
     * longitude checks; a null flight gives false.
     */
    fun validateLatLong(flightDetail: FlightStatus?): Boolean =
        flightDetail?.let {
            MapsUtils.isLatitude(it.airportOrigin.latitude) &&
                    MapsUtils.isLatitude(it.airportDestination.latitude) &&
                    MapsUtils.isLongitude(it.airportOrigin.longitude) &&
                    MapsUtils.isLongitude(it.airportDestination.longitude)
        } ?: false

    /**
     * Sends a share intent built from the shareFlightInfo argument: title, description and an app
     * link for the current flight on three lines, plus the image as EXTRA_STREAM when a bitmap is
     * obtained. It opens a chooser titled with the airline name, and does nothing when the
     * argument is missing. lifecycleScope cancels the coroutine if the fragment is destroyed
     * first.
     */
    private fun shareFlightDetails() {
        val shareFlightInfoJson = requireArguments().getString("shareFlightInfo").let {
            if (it.isNull()) null else Gson().fromJson(it, ShareFlightInfo::class.java)
        }

        if (shareFlightInfoJson == null) return

        lifecycleScope.launch {
            val currentFlightStatus = flightViewModel.flight

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    shareFlightInfoJson.title
                            + "\n"
                            + shareFlightInfoJson.description
                            + "\n"
                            + Utils.generateAppLink(currentFlightStatus)
                )
                Utils.getBitmapFromUri(shareFlightInfoJson.image)?.let {
                    putExtra(
                        Intent.EXTRA_STREAM,
                        it.getUri(requireContext())
                    )
                }
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(intent, currentFlightStatus.airlineName)
            startActivity(shareIntent)
        }
    }

    /**
     * Builds the payload for a host event. Only the track, watchlist, notifications and link
     * events add fields, and any other type returns an empty map. Values are read from
     * flightViewModel.flight at call time.
     */
    internal fun buildWritableMap(type: String, csmText: CsmText? = null): WritableMap {
        val writeMapEvent = Arguments.createMap()
        val secondMap = WritableNativeMap()

        when (type) {
            "onTrackButtonPress" -> {
                // The track payload carries the previous flight's operating carrier, operating
                // flight code and scheduled arrival date and time.
                secondMap.apply {
                    putString(
                        "operatingCarrier",
                        flightViewModel.flight.previousFlight.operatingCarrier
                    )
                    putString(
                        "operatingFlightCode",
                        flightViewModel.flight.previousFlight.operatingFlightCode
                    )
                    putString(
                        "scheduledArrivalDate",
                        flightViewModel.flight.previousFlight.scheduledArrivalDate
                    )
                    putString(
                        "scheduledArrivalTime",
                        flightViewModel.flight.previousFlight.scheduledArrivalTime
                    )
                }
            }

            "onWatchlistButtonPress",
            "onNotificationsButtonPress" -> {
                secondMap.apply {
                    // Watchlist and notification payloads share the flight identity fields: code,
                    // number, both IATA codes and date. Notifications also send the current
                    // hasNotification as status.
                    if (type == "onNotificationsButtonPress") {
                        putBoolean("status", flightViewModel.flight.hasNotification)
                    }
                    putString("airlineCode", flightViewModel.flight.airlineCode)
                    putString("flightNumber", flightViewModel.flight.flightNumber)
                    putString("iataOrigin", flightViewModel.flight.airportOrigin.iata)
                    putString("iataDestination", flightViewModel.flight.airportDestination.iata)
                    putString("date", flightViewModel.flight.date)
                }
            }

            "onLinkPress" -> {
                secondMap.apply {
                    // itemSelected carries rightText only when a CsmText is passed; otherwise the
                    // link payload is empty.
                    csmText?.let { putString("itemSelected", csmText.rightText) }
                }
            }
        }

        return secondMap
    }

    /**
     * Draws each consecutive pair of route points as its own outer and inner polyline, 2*(n-1)
     * polylines for n points. Only the first segment gets the start cap and only the last gets the
     * end cap. With 3 points, segment 0 takes the start cap and segment 1 takes the end cap; with
     * exactly 2 points, one segment takes both; fewer than 2 points draws nothing.
     */
    fun drawStyledSegmentedPolyline(
        mMap: GoogleMap,
        routePoints: List<LatLng>,
        outerColor: Int,
        innerColor: Int,
        outerWidth: Float,
        innerWidth: Float,
        circleBitmap: BitmapDescriptor?
    ) {
        if (routePoints.size < 2) return

        for (i in routePoints.indices) {
            if (i == routePoints.size - 1) continue // Evitar error al acceder a i+1

            val start = routePoints[i]
            val end = routePoints[i + 1]

            // Outer stroke
            mMap.addPolyline(PolylineOptions().apply {
                add(start, end)
                color(outerColor)
                width(outerWidth)
                // The outer line sits at zIndex 0.1 and the inner at 0.2, so the narrower inner
                // line draws over the wider outer one as a border. Geodesic is off, so segments
                // are straight on the map projection.
                zIndex(0.1f)
                geodesic(false)
                // Agregar caps solo a los extremos reales

                if (i == 0 && circleBitmap != null) {
                    startCap(CustomCap(circleBitmap)) // Primer punto
                }
                if (i == routePoints.size - 2 && circleBitmap != null) {
                    endCap(CustomCap(circleBitmap)) // Último punto
                }
            })

            // Inner fill
            mMap.addPolyline(PolylineOptions().apply {
                add(start, end)
                color(innerColor)
                width(innerWidth)
                zIndex(0.2f)
                geodesic(false)
            })
        }
    }



    /**
     * Draws the whole route as one solid outer line, with optional caps at both ends, and over it
     * one inner line of dots separated by 10-pixel gaps; fewer than 2 points draws nothing.
     */
    fun drawDottedStyledPolyline(
        mMap: GoogleMap,
        routePoints: List<LatLng>,
        outerColor: Int,
        innerColor: Int,
        outerWidth: Float,
        innerWidth: Float,
        startCapBitmap: BitmapDescriptor?,
        endCapBitmap: BitmapDescriptor?
    ) {
        if (routePoints.size < 2) return

        // Outer stroke
        mMap.addPolyline(PolylineOptions().apply {
            addAll(routePoints)
            color(outerColor)
            width(outerWidth)
            zIndex(0.1f)
            geodesic(false)
            // Cap en el primer punto
            startCapBitmap?.let { startCap(CustomCap(it)) }
            // Cap en el último punto
            endCapBitmap?.let { endCap(CustomCap(it)) }
        })

        val dotPattern = listOf(Dot(), Gap(10f))

        // Inner fill con patrón de puntos
        mMap.addPolyline(PolylineOptions().apply {
            addAll(routePoints)
            color(innerColor)
            width(innerWidth)
            zIndex(0.2f)
            geodesic(false)
            pattern(dotPattern)
        })
    }

    /**
     * Maps the flight's aircraft model code to a display string resource, and any code not listed
     * gets model_name_empty. A value that isNull() accepts leaves tvPDName unchanged.
     */
    private fun getNameModelAirplane() {
        val tvPDName = binding.tvPDName
        val planeDetails = flightViewModel.flight.planeDetails

        if (planeDetails.modelAirPlane.isNull()) return

        tvPDName.text = getString(
            when (planeDetails.modelAirPlane) {
                "TH_FLIGHTSTATUS_E90" -> R.string.model_e190
                "TH_FLIGHTSTATUS_7M8_7M7" -> R.string.model_7M8_7M7
                "TH_FLIGHTSTATUS_738_7S8" -> R.string.model_738_7S8
                "TH_FLIGHTSTATUS_7M9" -> R.string.model_7M9
                "TH_FLIGHTSTATUS_789" -> R.string.model_789
                "TH_FLIGHTSTATUS_788" -> R.string.model_788
                else -> R.string.model_name_empty
            }
        )
    }
}
