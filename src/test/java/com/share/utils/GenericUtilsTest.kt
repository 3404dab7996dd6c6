package com.share.utils

import com.facebook.react.bridge.Arguments
import com.share.data.Html2ImageData
import com.share.data.Html2ImageItem
import com.share.data.Size
import com.share.data.TextData
import com.share.data.TextItem
import com.share.data.UrlData
import com.share.data.UrlItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GenericUtilsTest {
  private val context get() = RuntimeEnvironment.getApplication()

  @Test
  @Config(qualifiers = "w2000dp-h3000dp-mdpi")
  fun paperSizesUseTheScreenWidthUpToEachSizesDpiCap() {
    // A4 fits the width at 2000 / 8.27 in ≈ 242 dpi, under its 300 dpi cap
    assertEquals(Pair(2000, 2828), GenericUtils.getStandardPaperDimensions("A4", context))
    // A6 would need 484 dpi: capped at 400
    assertEquals(Pair(1653, 2330), GenericUtils.getStandardPaperDimensions("a6", context))
    assertEquals(GenericUtils.getStandardPaperDimensions("A4", context), GenericUtils.getStandardPaperDimensions("Letter", context))
  }

  @Test
  @Config(qualifiers = "w2000dp-h1000dp-mdpi")
  fun paperSizesAreClippedToTheScreen() {
    assertEquals(Pair(2000, 1000), GenericUtils.getStandardPaperDimensions("A4", context))
  }

  @Test
  fun parsesEachItemType() {
    val items = Arguments.makeNativeArray(listOf(
      mapOf("idx" to 0, "type" to "url", "data" to mapOf("content" to "https://example.com")),
      mapOf("idx" to 1, "type" to "text", "data" to mapOf<String, Any>()),
      mapOf("idx" to 2, "type" to "html2image", "data" to mapOf("content" to "PHA+", "scale" to 2.0))
    ))
    assertEquals(listOf(
      UrlItem(0, "url", UrlData("https://example.com")),
      TextItem(1, "text", TextData("")),
      Html2ImageItem(2, "html2image", Html2ImageData("custom", 2f, Size(0, 0), "PHA+"))
    ), GenericUtils.parseShareItems(items))

    val unknown = Arguments.makeNativeArray(listOf(mapOf("idx" to 0, "type" to "video", "data" to mapOf<String, Any>())))
    assertThrows(IllegalArgumentException::class.java) { GenericUtils.parseShareItems(unknown) }
    val noData = Arguments.makeNativeArray(listOf(mapOf("idx" to 0, "type" to "text")))
    assertThrows(IllegalArgumentException::class.java) { GenericUtils.parseShareItems(noData) }
  }

  @Test
  fun mimeTypes() {
    assertEquals("application/pdf", getMimeType(Type.PDF))
    assertEquals("image/*", getMimeType(Type.JPG))
    assertEquals("text/plain", getMimeType(Type.TEXT))
    assertEquals(Type.JPG, Type.values().single { it.description == "jpg" })
  }
}
