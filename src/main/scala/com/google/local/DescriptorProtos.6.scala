package com.google.local

import com.google.protobuf.{
  CodedInputStream => Pbis,
  CodedOutputStream => Pbos,
  WireFormat => Pbwf
}
import io.buoyant.grpc.runtime.Codec

object DescriptorProtos {

object FileOptions {
  object OptimizeMode extends Enumeration {
    val SPEED, CODE_SIZE, LITE_RUNTIME = Value
    object codec extends Codec[Value] {
      /**
       * Wire numbers 1 to 3 map to the enum by hand because Scala Enumeration gives these values
       * the ids 0 to 2, so encoding with `id` would shift every value by one.
       */
      val decode: Pbis => Value = pbis => pbis.readEnum match {
        case 1 => SPEED
        case 2 => CODE_SIZE
        case 3 => LITE_RUNTIME
        // An unlisted enum number fails the whole decode instead of being kept or mapped to a
        // default.
        case invalid => throw new IllegalArgumentException(s"invalid enum value: $invalid")
      }
      /**
       * This and sizeOf must agree on each value's number. Every number here is below 128, so each
       * takes one varint byte.
       */
      def encode(value: Value, pbos: Pbos) = value match {
        case SPEED => pbos.writeEnumNoTag(1)
        case CODE_SIZE => pbos.writeEnumNoTag(2)
        case LITE_RUNTIME => pbos.writeEnumNoTag(3)
      }
      def sizeOf(value: Value) = value match {
        case SPEED => Pbos.computeEnumSizeNoTag(1)
        case CODE_SIZE => Pbos.computeEnumSizeNoTag(2)
        case LITE_RUNTIME => Pbos.computeEnumSizeNoTag(3)
      }
    }
  }

  object codec extends Codec[FileOptions]{
    /**
     * Reads tag-value pairs until the stream ends. Empty input gives a FileOptions with every
     * field None and no uninterpreted options.
     */
    override val decode: Pbis => FileOptions = { pbis =>
      var javaPackageArg: Option[String] = None
      var javaOuterClassnameArg: Option[String] = None
      var optimizeForArg: Option[FileOptions.OptimizeMode.Value] = None
      var javaMultipleFilesArg: Option[Boolean] = None
      var goPackageArg: Option[String] = None
      var ccGenericServicesArg: Option[Boolean] = None
      var javaGenericServicesArg: Option[Boolean] = None
      var pyGenericServicesArg: Option[Boolean] = None
      var javaGenerateEqualsAndHashArg: Option[Boolean] = None
      var deprecatedArg: Option[Boolean] = None
      var javaStringCheckUtf8Arg: Option[Boolean] = None
      var ccEnableArenasArg: Option[Boolean] = None
      var objcClassPrefixArg: Option[String] = None
      var csharpNamespaceArg: Option[String] = None
      var swiftPrefixArg: Option[String] = None
      var phpClassPrefixArg: Option[String] = None
      var phpNamespaceArg: Option[String] = None
      // Holds every occurrence of field 999 in wire order, unlike the single-valued fields above,
      // where a later occurrence overwrites an earlier one.
      var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
      while(!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = Pbwf.getTagWireType(tag)
        val num = Pbwf.getTagFieldNumber(tag)
        // A known field number arriving with an unexpected wire type throws an
        // IllegalArgumentException naming the field, rather than being reinterpreted.
        num match {
          case 1 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                // If field 1 appears more than once, the last value read wins.
                javaPackageArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"javaPackage expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 8 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                javaOuterClassnameArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"javaOuterClassname expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 9 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                // The enum decoder reads the varint itself, so an out-of-range number throws from
                // inside this branch.
                optimizeForArg = Option(OptimizeMode.codec.decode(pbis))
              case typ =>
                throw new IllegalArgumentException(s"optimizeFor expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 10 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                javaMultipleFilesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaMultipleFiles expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 11 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                goPackageArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"goPackage expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 16 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                ccGenericServicesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"ccGenericServices expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 17 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                javaGenericServicesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaGenericServices expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 18 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                pyGenericServicesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"pyGenericServices expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 20 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                javaGenerateEqualsAndHashArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaGenerateEqualsAndHash expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 23 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                deprecatedArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 27 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                javaStringCheckUtf8Arg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaStringCheckUtf8 expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 31 =>
            typ match {
              case Pbwf.WIRETYPE_VARINT =>
                ccEnableArenasArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"ccEnableArenas expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 36 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                objcClassPrefixArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"objcClassPrefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 37 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                csharpNamespaceArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"csharpNamespace expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 39 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                swiftPrefixArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"swiftPrefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 40 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                phpClassPrefixArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"phpClassPrefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 41 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                phpNamespaceArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"phpNamespace expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 999 =>
            typ match {
              case Pbwf.WIRETYPE_LENGTH_DELIMITED =>
                // Each embedded message is appended, so repeats accumulate and are never replaced.
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case typ =>
                throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case _ =>
        }
      }
      FileOptions(
        javaPackage = javaPackageArg,
        javaOuterClassname = javaOuterClassnameArg,
        optimizeFor = optimizeForArg,
        javaMultipleFiles = javaMultipleFilesArg,
        goPackage = goPackageArg,
        ccGenericServices = ccGenericServicesArg,
        javaGenericServices = javaGenericServicesArg,
        pyGenericServices = pyGenericServicesArg,
        javaGenerateEqualsAndHash = javaGenerateEqualsAndHashArg,
        deprecated = deprecatedArg,
        javaStringCheckUtf8 = javaStringCheckUtf8Arg,
        ccEnableArenas = ccEnableArenasArg,
        objcClassPrefix = objcClassPrefixArg,
        csharpNamespace = csharpNamespaceArg,
        swiftPrefix = swiftPrefixArg,
        phpClassPrefix = phpClassPrefixArg,
        phpNamespace = phpNamespaceArg,
        uninterpretedOption = uninterpretedOptionArg
      )
    }
    /**
     * Writes fields in ascending field-number order and skips any field that is None. The wire
     * form thus tells an unset option apart from one set to false or to an empty string.
     */
    override def encode(msg: FileOptions, pbos: Pbos): Unit = {
      msg.javaPackage match {
        case Some(v) => pbos.writeString(1, v)
        case None =>
      }
      msg.javaOuterClassname match {
        case Some(v) => pbos.writeString(8, v)
        case None =>
      }
      msg.optimizeFor match {
        case Some(v) =>
          // Writes the tag by hand because the enum codec writes only the value. The 0 here is the
          // varint wire type, matching what decode checks for field 9.
          pbos.writeTag(9, 0)
          OptimizeMode.codec.encode(v, pbos)
        case None =>
      }
      msg.javaMultipleFiles match {
        case Some(v) => pbos.writeBool(10, v)
        case None =>
      }
      msg.goPackage match {
        case Some(v) => pbos.writeString(11, v)
        case None =>
      }
      msg.ccGenericServices match {
        case Some(v) => pbos.writeBool(16, v)
        case None =>
      }
      msg.javaGenericServices match {
        case Some(v) => pbos.writeBool(17, v)
        case None =>
      }
      msg.pyGenericServices match {
        case Some(v) => pbos.writeBool(18, v)
        case None =>
      }
      msg.javaGenerateEqualsAndHash match {
        case Some(v) => pbos.writeBool(20, v)
        case None =>
      }
      msg.deprecated match {
        case Some(v) => pbos.writeBool(23, v)
        case None =>
      }
      msg.javaStringCheckUtf8 match {
        case Some(v) => pbos.writeBool(27, v)
        case None =>
      }
      msg.ccEnableArenas match {
        case Some(v) => pbos.writeBool(31, v)
        case None =>
      }
      msg.objcClassPrefix match {
        case Some(v) => pbos.writeString(36, v)
        case None =>
      }
      msg.csharpNamespace match {
        case Some(v) => pbos.writeString(37, v)
        case None =>
      }
      msg.swiftPrefix match {
        case Some(v) => pbos.writeString(39, v)
        case None =>
      }
      msg.phpClassPrefix match {
        case Some(v) => pbos.writeString(40, v)
        case None =>
      }
      msg.phpNamespace match {
        case Some(v) => pbos.writeString(41, v)
        case None =>
      }
      msg.uninterpretedOption.foreach { v =>
        // The 2 here is the length-delimited wire type that decode requires for field 999.
        pbos.writeTag(999, 2)
        UninterpretedOption.codec.encodeEmbedded(v, pbos)
      }
    }
    /**
     * Must count exactly the bytes encode writes for each present field. If a field is added to
     * encode but not here, the total comes out too small.
     */
    override def sizeOf(msg: FileOptions): Int = {
      var size = 0
      msg.javaPackage match {
        case Some(v) =>
          // Tag size depends only on the field number. Fields 1 to 15 take one byte, so
          // javaPackage = "ab" costs 1 tag + 1 length + 2 = 4 bytes.
          val sz =  Pbos.computeTagSize(1) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaOuterClassname match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(8) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.optimizeFor match {
        case Some(v) =>
          // Tag plus one enum byte, so optimizeFor always adds 2 bytes when set.
          val sz = Pbos.computeTagSize(9) + OptimizeMode.codec.sizeOf(v)
          size += sz
        case None =>
      }
      msg.javaMultipleFiles match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(10) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.goPackage match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(11) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.ccGenericServices match {
        case Some(v) =>
          // Field 16 shifted left by 3 is 128, which needs a two-byte varint. A bool here
          // therefore costs 2 + 1 = 3 bytes.
          val sz = Pbos.computeTagSize(16) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaGenericServices match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(17) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.pyGenericServices match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(18) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaGenerateEqualsAndHash match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(20) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.deprecated match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(23) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaStringCheckUtf8 match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(27) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.ccEnableArenas match {
        case Some(v) =>
          val sz = Pbos.computeTagSize(31) + Pbos.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.objcClassPrefix match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(36) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.csharpNamespace match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(37) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.swiftPrefix match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(39) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.phpClassPrefix match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(40) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.phpNamespace match {
        case Some(v) =>
          val sz =  Pbos.computeTagSize(41) + Pbos.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.uninterpretedOption.foreach { v =>
        // 999 shifted left by 3 is 7992, which still fits in two varint bytes. Each uninterpreted
        // option costs 2 bytes of tag plus whatever sizeOfEmbedded reports, and that must match
        // what encodeEmbedded writes.
        val sz = Pbos.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(v)
        size += sz
      }
      size
    }
  }
}

/**
 * Every field defaults to None or Nil, so FileOptions() encodes to zero bytes and sizeOf returns 0
 * for it.
 */
case class FileOptions(
  javaPackage: Option[String] = None,
  javaOuterClassname: Option[String] = None,
  optimizeFor: Option[FileOptions.OptimizeMode.Value] = None,
  javaMultipleFiles: Option[Boolean] = None,
  goPackage: Option[String] = None,
  ccGenericServices: Option[Boolean] = None,
  javaGenericServices: Option[Boolean] = None,
  pyGenericServices: Option[Boolean] = None,
  javaGenerateEqualsAndHash: Option[Boolean] = None,
  deprecated: Option[Boolean] = None,
  javaStringCheckUtf8: Option[Boolean] = None,
  ccEnableArenas: Option[Boolean] = None,
  objcClassPrefix: Option[String] = None,
  csharpNamespace: Option[String] = None,
  swiftPrefix: Option[String] = None,
  phpClassPrefix: Option[String] = None,
  phpNamespace: Option[String] = None,
  uninterpretedOption: Seq[UninterpretedOption] = Nil
)
}
