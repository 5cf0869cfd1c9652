/*
 * Reads and writes HL7 XML ECG waveform files with dom4j. makeHl7Xml loads a bundled template
 * asset and stamps the measurement time into its effectiveTime nodes. It then writes the sample
 * increment, the gain and each lead's digit string, optionally removes leads by leadType, saves
 * the document to the given file and asks the media scanner to index it. getHl7XmlMvData does the
 * reverse for the digits, turning each lead's space-separated integers back into scaled Float
 * lists. Both methods pass their streams to close, which shuts each one separately and logs
 * failures instead of throwing.
 */
package com.evvelor.common.util

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import org.dom4j.Attribute
import org.dom4j.Document
import org.dom4j.Element
import org.dom4j.io.OutputFormat
import org.dom4j.io.SAXReader
import org.dom4j.io.XMLWriter
import org.xml.sax.InputSource

/**
 * Stateless helper object: every call builds its own reader, document and streams.
 */
object XmlUtil {

    const val TAG = "XmlUtil"

    /**
     * Joins the shorts with one space after each, so [12, -3] gives "12 -3 " with a trailing
     * space; null or empty input gives an empty string.
     */
    private fun getStringByShortArray(shortArray: ShortArray?): String {
        shortArray?.let {
            if (it.isNotEmpty()) {
                val sb = StringBuffer()
                var i = 0
                while (i.compareTo(it.size) < 0) {
                    sb.append(it[i]).append(" ")
                    i++
                }
                return sb.toString()
            }
        }
        return ""
    }

    /**
     * 解析 HL7.xml
     */
    fun getHl7XmlMvData(file: File): MutableList<MutableList<Float>> {
        // Returns one list per component under root/component/series/component/sequenceSet, in
        // document order. Components lacking sequence, value or digits, such as a time sequence
        // with no digits, are skipped. Any exception, including a missing element on that path or
        // a non-integer token, is printed, and the leads collected so far are returned, so a short
        // or empty list is the only sign of failure.
        val filePath = file
        var reader: SAXReader
        var `in`: InputStream? = null
        var document: Document? = null
        var gelItem: Float
        var gelValue: String? = null
        var gelValueList: List<String>
        var ilItem: MutableList<Float>
        val singleLeadDataList = mutableListOf<MutableList<Float>>()
        var dataList: List<Element>
        var sequenceSetElement: Element

        try {
            reader = SAXReader()
            // 不解析外部实体 ignore external entities
            reader.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            `in` = FileInputStream(filePath)
            document = reader.read(`in`)
            sequenceSetElement = document.rootElement
                .element("component")
                .element("series")
                .element("component")
                .element("sequenceSet")
            // 遍历流生成的集合
            dataList = sequenceSetElement.elements("component") as List<Element>

            for (di in dataList.indices) {
                //ECG导联元素
                val component = dataList[di]
                //获取有效节点
                val sequence = component.element("sequence") ?: continue
                //添加导联 ECG量程标尺  ECG scale
                val value = sequence.element("value") ?: continue
                val scale = value.element("scale")
                var gain = 1f
                scale?.let {
                    // A missing scale element or value attribute leaves gain at 1; a non-numeric
                    // value throws and ends the whole parse.
                    gain = scale.attributeValue("value")?.toFloat() ?: 1f
                }
                val digits = value.element("digits") ?: continue
                gelValue = digits.text
                // Splits on single spaces, so doubled, leading or trailing spaces yield empty
                // tokens that fail toInt and end the parse.
                gelValueList = gelValue.split(" ").toMutableList()
                ilItem = mutableListOf()
                // Each raw integer is multiplied by the gain and divided by 1000: with gain 2.5,
                // the token 120 becomes 0.3 and -40 becomes -0.1.
                gelValueList.forEachIndexed { i, value ->
                    gelItem = value.toInt() * gain / 1000F
                    ilItem.add(gelItem)
                }
                singleLeadDataList.add(ilItem!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Only the input stream is open here, so the writer and output slots are passed as
            // null.
            close(null, null, `in`)
        }
        return singleLeadDataList
    }

    /**
     * Fills the bundled demo_test_ecg_data.xml template with this measurement, writes it to file
     * and returns the resulting XML text. ecgDataArray must hold at least 12 entries, and its
     * channel order differs from the lead order; the mapping is fixed in the when block below.
     * sample goes into the time increment and gain into every lead's scale attribute exactly as
     * given, without parsing.
     */
    fun makeHl7Xml(
        context: Context,
        file: File,
        sample: String,
        gain: String,
        ecgDataArray: List<ShortArray>,
        leadType: Int,
        measureTime: Long
    ): String? {
        var xmlWriter: XMLWriter? = null
        var out: OutputStream? = null
        var ipPut: InputStream? = null
        val filePath = file
        val scale = gain
        // Built before the try, so fewer than 12 arrays throws IndexOutOfBoundsException to the
        // caller instead of being logged; a null entry becomes an empty digits string.
        val ecgDataStringArray = mutableListOf<String>().apply {
            (0..11).forEach { i ->
                add(getStringByShortArray(ecgDataArray[i]))
            }
        }
        var reader: SAXReader
        var element: Element
        var sequenceElement: Element
        var sequenceSetElement: Element? = null
        var document: Document? = null
        var valueElement: Element
        var scaleAttr: Attribute
        var digitsElement: Element
        var digitsText: String?
        var sequenceId: String?
        // record waveform time
        val t1 = measureTime
        // Formats the timestamp as yyyyMMddHHmmss.SSS in the device's default time zone; the same
        // string is written to the value attribute and the text of every low and high node.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss.SSS")
        val t1Str = dateFormat.format(Date(t1))

        // Sequence codes treated as leads; any other code, such as TIME_ABSOLUTE, is skipped by
        // the scale, digits and removal steps.
        val ecgLeads = listOf(
            "MDC_ECG_LEAD_I",
            "MDC_ECG_LEAD_II",
            "MDC_ECG_LEAD_III",
            "MDC_ECG_LEAD_AVR",
            "MDC_ECG_LEAD_AVL",
            "MDC_ECG_LEAD_AVF",
            "MDC_ECG_LEAD_V1",
            "MDC_ECG_LEAD_V2",
            "MDC_ECG_LEAD_V3",
            "MDC_ECG_LEAD_V4",
            "MDC_ECG_LEAD_V5",
            "MDC_ECG_LEAD_V6"
        )

        try {
            reader = SAXReader()
            // The template supplies the whole HL7 structure; the chained element calls and !!
            // assume its layout, and a missing node throws and is logged below.
            ipPut = context.resources.assets.open("demo_test_ecg_data.xml")
            document = reader.read(ipPut)

            // 获取根元素 root element
            val rootElement = document.rootElement

            // 修改 effectiveTime effect time
            element = rootElement.element("effectiveTime")
            element.element("low")!!.addAttribute("value", t1Str)
            element.element("high")!!.addAttribute("value", t1Str)
            element.element("low")!!.text = t1Str
            element.element("high")!!.text = t1Str

            // 修改 componentOf componentOf
            element = rootElement.element("componentOf")!!.element("timepointEvent")!!
                .element("effectiveTime")
            element.element("low")!!.addAttribute("value", t1Str)
            element.element("high")!!.addAttribute("value", t1Str)
            element.element("low")!!.text = t1Str
            element.element("high")!!.text = t1Str

            // 修改 component component
            element = rootElement.element("component")!!.element("series")
            element.element("effectiveTime")!!.element("low")!!.addAttribute("value", t1Str)
            element.element("effectiveTime")!!.element("high")!!.addAttribute("value", t1Str)
            element.element("effectiveTime")!!.element("low")!!.text = t1Str
            element.element("effectiveTime")!!.element("high")!!.text = t1Str


            // 修改 sequenceSet SequenceSet
            element = rootElement.element("component")!!.element("series")
            sequenceSetElement = element.element("component")!!.element("sequenceSet")

            val dataList = sequenceSetElement.elements("component") as List<Element>
            dataList.forEachIndexed { _, _element ->

                // 心电导联元素 ECG lead element
                element = _element

                // 获取有效节点 get valid node
                sequenceElement = element.element("sequence")

                // The code attribute of sequence/code decides whether this component gets the time
                // increment, lead data, or nothing.
                sequenceId = sequenceElement.element("code").attribute("code").value
                if ("TIME_ABSOLUTE" == sequenceId) {
                    // HL7 波形时间间隔 HL7 waveform time interval

                    sequenceElement.element("value").element("increment").attribute("value")
                        .text = sample
                } else if (ecgLeads.contains(sequenceId)) {

                    // 添加导联 ECG量程标尺  add lead ECG scale
                    valueElement = sequenceElement.element("value")
                    scaleAttr = valueElement.element("scale").attribute("value")
                    scaleAttr.text = scale
                    digitsElement = valueElement.element("digits")

                    // Array index per lead: V6 0, I 1, II 2, V1 3, V2 4, V3 5, V4 6, V5 7, III 8,
                    // aVR 9, aVL 10, aVF 11.
                    when (sequenceId) {
                        "MDC_ECG_LEAD_I" -> {
                            digitsText = ecgDataStringArray[1]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_II" -> {
                            digitsText = ecgDataStringArray[2]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_III" -> {
                            digitsText = ecgDataStringArray[8]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_AVR" -> {
                            digitsText = ecgDataStringArray[9]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_AVL" -> {
                            digitsText = ecgDataStringArray[10]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_AVF" -> {
                            digitsText = ecgDataStringArray[11]
                            digitsElement.text = digitsText
                        }

                        "MDC_ECG_LEAD_V1" -> {
                            digitsText = ecgDataStringArray[3]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_V2" -> {
                            digitsText = ecgDataStringArray[4]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_V3" -> {
                            digitsText = ecgDataStringArray[5]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_V4" -> {
                            digitsText = ecgDataStringArray[6]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_V5" -> {
                            digitsText = ecgDataStringArray[7]
                            digitsElement.text = digitsText
                        }
                        "MDC_ECG_LEAD_V6" -> {
                            digitsText = ecgDataStringArray[0]
                            digitsElement.text = digitsText
                        }
                    }
                }// 心电导联元素添加结束  End of adding ECG lead element
            }// 遍历导联结束 End of traversal lead

            //<editor-fold desc="删减 delete ">
            if (leadType > 0) {

                // With leadType above 0, non-lead components are kept and V2, V3, V4 and V6 are
                // always removed. 2 or 6 also drop V5, leaving I, II, III, aVR, aVL, aVF and V1. 3
                // leaves only II. 4 leaves I, III, aVR, aVL and aVF. 5 leaves I, II, III, aVR, aVL
                // and aVF. Any other positive value keeps I, II, III, aVR, aVL, aVF, V1 and V5.
                // Zero or below keeps all twelve.
                for (element in dataList) {

                    sequenceId =
                        element.element("sequence").element("code").attribute("code").value
                    if (!ecgLeads.contains(sequenceId)) {
                        continue
                    }
                    if (sequenceId == "MDC_ECG_LEAD_V2" || sequenceId == "MDC_ECG_LEAD_V3"
                        || sequenceId == "MDC_ECG_LEAD_V4" || sequenceId == "MDC_ECG_LEAD_V6"
                    ) {
                        element.detach()
                    }
                    when (leadType) {
                        2, 6 -> {
                            if (sequenceId == "MDC_ECG_LEAD_V5") {
                                element.detach()
                            }
                        }
                        3 -> {
                            if (sequenceId == "MDC_ECG_LEAD_I"
                                || sequenceId == "MDC_ECG_LEAD_III" || sequenceId == "MDC_ECG_LEAD_AVR"
                                || sequenceId == "MDC_ECG_LEAD_AVL" || sequenceId == "MDC_ECG_LEAD_AVF"
                                || sequenceId == "MDC_ECG_LEAD_V1" || sequenceId == "MDC_ECG_LEAD_V5"
                            ) {
                                element.detach()
                            }
                        }
                        4 -> {
                            if (sequenceId == "MDC_ECG_LEAD_II"
                                || sequenceId == "MDC_ECG_LEAD_V1" || sequenceId == "MDC_ECG_LEAD_V5"
                            ) {
                                element.detach()
                            }
                        }
                        5 -> {
                            if (sequenceId == "MDC_ECG_LEAD_V1"
                                || sequenceId == "MDC_ECG_LEAD_V5"
                            ) {
                                element.detach()
                            }
                        }
                    }

                }
            }
            //</editor-fold>


            /// 输出增强
            val outputFormat = OutputFormat().apply {
                // UTF-8 with newlines and indentation gives a pretty-printed file.
                encoding = "UTF-8"
                isNewlines = true
                setIndent(true)
                isTrimText = true
            }
            // Opening the stream truncates file, so a failure while writing can leave it partial
            // or empty.
            out = FileOutputStream(filePath)
            xmlWriter = XMLWriter(out, outputFormat)
            // The media scan after this runs only if the write succeeds, since any exception jumps
            // straight to the catch.
            xmlWriter.write(document)

            //刷新下系统
            scamFile(context, file)
        } catch (e: Exception) {
            // Failures are logged at debug level and not rethrown; the caller sees them only
            // through the return value.
            Log.d(TAG, "Exception" + e.toString())
        } finally {
            close(xmlWriter, out, ipPut)
        }
        // Returns null only if the template could not be read; if a later step failed, the partly
        // edited document is still returned, so a non-null result does not prove the file was
        // written.
        return document?.asXML()
    }


    /**
     * Closes each stream in its own try so one IOException does not stop the others; the writer is
     * closed first so its buffered output is flushed before the underlying stream closes.
     */
    private fun close(xmlWriter: XMLWriter?, out: OutputStream?, ipPut: InputStream?) {
        xmlWriter?.let {
            try {
                it.close()
            } catch (e: IOException) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
        out?.let {
            try {
                it.close()
            } catch (e: IOException) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
        ipPut?.let {
            try {
                it.close()
            } catch (e: IOException) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Asks the system media scanner to index the written path, with no MIME type given and an
     * empty completion callback, so the scan result is never observed.
     */
    private fun scamFile(context: Context, file: File) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf<String>(file.absolutePath), null
        ) { _, _ -> }
    }

}
