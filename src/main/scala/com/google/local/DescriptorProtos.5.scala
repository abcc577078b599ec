package com.google.local

import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import io.buoyant.grpc.runtime.Codec

object DescriptorProtos {
  /**
   * Every field is an Option so that an unset field (None) stays distinct from one set to its
   * default value.
   */
  case class OneofDescriptorProto(
    name: Option[String] = None,
    options: Option[com.google.local.DescriptorProtos.OneofOptions] = None
  ) extends scala.Product with scala.Serializable

  object OneofDescriptorProto {
    object codec extends Codec[OneofDescriptorProto] {
      override val decode: CodedInputStream => OneofDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var optionsArg: Option[com.google.local.DescriptorProtos.OneofOptions] = None
        // The loop stops only when isAtEnd reports the end of the stream or of a pushed limit, so
        // a top-level decode consumes all remaining input. Empty input yields an instance with
        // every field None.
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              // Wire type 2 is length-delimited. If field 1 appears more than once, the last
              // occurrence wins.
              case 2 => nameArg = Option(pbis.readString())
              // A known field number with the wrong wire type aborts the whole decode with
              // IllegalArgumentException, and no partial message is returned.
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // If field 2 appears more than once, the later options value replaces the earlier
              // one; the two are not merged.
              case 2 => optionsArg = Option(com.google.local.DescriptorProtos.OneofOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => // skip unknown field
          }
        }
        OneofDescriptorProto(nameArg, optionsArg)
      }

      /**
       * Fields are written in ascending field-number order. None fields are omitted entirely, so
       * absence survives a round trip.
       */
      override def encode(msg: OneofDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            // This writes the tag for field 2 with wire type 2. encodeEmbedded must follow
            // directly so the nested message sits under this tag.
            pbos.writeTag(2, 2)
            com.google.local.DescriptorProtos.OneofOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      /**
       * This must count exactly the bytes encode writes, field for field. Any field added to or
       * changed in encode needs the same change here. Example: name "abc" costs 1 tag byte + 1
       * length byte + 3 bytes = 5.
       */
      override def sizeOf(msg: OneofDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            // Tag size plus sizeOfEmbedded mirrors writeTag plus encodeEmbedded in encode.
            val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.OneofOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  /**
   * value is the repeated field. Nil means no elements and encodes to nothing.
   */
  case class EnumDescriptorProto(
    name: Option[String] = None,
    value: Seq[com.google.local.DescriptorProtos.EnumValueDescriptorProto] = Nil,
    options: Option[com.google.local.DescriptorProtos.EnumOptions] = None
  ) extends scala.Product with scala.Serializable

  object EnumDescriptorProto {
    object codec extends Codec[EnumDescriptorProto] {
      override val decode: CodedInputStream => EnumDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var valueArg: Seq[com.google.local.DescriptorProtos.EnumValueDescriptorProto] = Nil
        var optionsArg: Option[com.google.local.DescriptorProtos.EnumOptions] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case 2 => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // Each element arrives under its own tag. Appending keeps wire order, which encode
              // reproduces.
              case 2 => valueArg = valueArg :+ com.google.local.DescriptorProtos.EnumValueDescriptorProto.codec.decodeEmbedded(pbis)
              case other => throw new IllegalArgumentException("value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 3 => typ match {
              case 2 => optionsArg = Option(com.google.local.DescriptorProtos.EnumOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => // skip unknown field
          }
        }
        EnumDescriptorProto(nameArg, valueArg, optionsArg)
      }

      override def encode(msg: EnumDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        // One tag is written per element, not a packed block. An empty Seq writes no bytes.
        msg.value.foreach { value =>
          pbos.writeTag(2, 2)
          com.google.local.DescriptorProtos.EnumValueDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(3, 2)
            com.google.local.DescriptorProtos.EnumOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: EnumDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        // This sum must match the foreach in encode: n elements cost n tag bytes plus their
        // embedded sizes.
        msg.value.foreach { value =>
          val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.EnumValueDescriptorProto.codec.sizeOfEmbedded(value)
          __size += sz
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DescriptorProtos.EnumOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  case class EnumValueDescriptorProto(
    name: Option[String] = None,
    number: Option[Int] = None,
    options: Option[com.google.local.DescriptorProtos.EnumValueOptions] = None
  ) extends scala.Product with scala.Serializable

  object EnumValueDescriptorProto {
    object codec extends Codec[EnumValueDescriptorProto] {
      override val decode: CodedInputStream => EnumValueDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var numberArg: Option[Int] = None
        var optionsArg: Option[com.google.local.DescriptorProtos.EnumValueOptions] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case 2 => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // Wire type 0 is varint. readInt32 also accepts a negative number written as a
              // 10-byte varint.
              case 0 => numberArg = Option(pbis.readInt32())
              case other => throw new IllegalArgumentException("number expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + other)
            }
            case 3 => typ match {
              case 2 => optionsArg = Option(com.google.local.DescriptorProtos.EnumValueOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => // skip unknown field
          }
        }
        EnumValueDescriptorProto(nameArg, numberArg, optionsArg)
      }

      override def encode(msg: EnumValueDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        msg.number match {
          case None => // skip
          case Some(value) => pbos.writeInt32(2, value)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(3, 2)
            com.google.local.DescriptorProtos.EnumValueOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: EnumValueDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.number match {
          case None => // skip
          case Some(value) =>
            // Negative values sign-extend to a 10-byte varint, so computeInt32SizeNoTag(-1) is 10.
            // A number of -1 costs 11 bytes in all, while 1 costs 2.
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeInt32SizeNoTag(value)
            __size += sz
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DescriptorProtos.EnumValueOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  case class ServiceDescriptorProto(
    name: Option[String] = None,
    method: Seq[com.google.local.DescriptorProtos.MethodDescriptorProto] = Nil,
    options: Option[com.google.local.DescriptorProtos.ServiceOptions] = None
  ) extends scala.Product with scala.Serializable

  object ServiceDescriptorProto {
    object codec extends Codec[ServiceDescriptorProto] {
      override val decode: CodedInputStream => ServiceDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var methodArg: Seq[com.google.local.DescriptorProtos.MethodDescriptorProto] = Nil
        var optionsArg: Option[com.google.local.DescriptorProtos.ServiceOptions] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case 2 => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // Each method arrives under its own tag. Appending keeps wire order, which encode
              // reproduces.
              case 2 => methodArg = methodArg :+ com.google.local.DescriptorProtos.MethodDescriptorProto.codec.decodeEmbedded(pbis)
              case other => throw new IllegalArgumentException("method expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 3 => typ match {
              case 2 => optionsArg = Option(com.google.local.DescriptorProtos.ServiceOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => // skip unknown field
          }
        }
        ServiceDescriptorProto(nameArg, methodArg, optionsArg)
      }

      override def encode(msg: ServiceDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        // One tag is written per method. An empty Seq writes no bytes.
        msg.method.foreach { value =>
          pbos.writeTag(2, 2)
          com.google.local.DescriptorProtos.MethodDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(3, 2)
            com.google.local.DescriptorProtos.ServiceOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: ServiceDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        // This must match the foreach in encode: one tag byte per method plus its embedded size.
        msg.method.foreach { value =>
          val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.MethodDescriptorProto.codec.sizeOfEmbedded(value)
          __size += sz
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DescriptorProtos.ServiceOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  /**
   * Field numbers follow declaration order, so options is field 4 and comes before the two
   * streaming flags on the wire.
   */
  case class MethodDescriptorProto(
    name: Option[String] = None,
    inputType: Option[String] = None,
    outputType: Option[String] = None,
    options: Option[com.google.local.DescriptorProtos.MethodOptions] = None,
    clientStreaming: Option[Boolean] = None,
    serverStreaming: Option[Boolean] = None
  ) extends scala.Product with scala.Serializable

  object MethodDescriptorProto {
    object codec extends Codec[MethodDescriptorProto] {
      override val decode: CodedInputStream => MethodDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var inputTypeArg: Option[String] = None
        var outputTypeArg: Option[String] = None
        var optionsArg: Option[com.google.local.DescriptorProtos.MethodOptions] = None
        var clientStreamingArg: Option[Boolean] = None
        var serverStreamingArg: Option[Boolean] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case 2 => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              case 2 => inputTypeArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("inputType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 3 => typ match {
              case 2 => outputTypeArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("outputType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 4 => typ match {
              case 2 => optionsArg = Option(com.google.local.DescriptorProtos.MethodOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 5 => typ match {
              // Wire type 0. readBool treats any nonzero varint as true.
              case 0 => clientStreamingArg = Option(pbis.readBool())
              case other => throw new IllegalArgumentException("clientStreaming expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + other)
            }
            case 6 => typ match {
              case 0 => serverStreamingArg = Option(pbis.readBool())
              case other => throw new IllegalArgumentException("serverStreaming expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + other)
            }
            case default => // skip unknown field
          }
        }
        MethodDescriptorProto(nameArg, inputTypeArg, outputTypeArg, optionsArg, clientStreamingArg, serverStreamingArg)
      }

      override def encode(msg: MethodDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        msg.inputType match {
          case None => // skip
          case Some(value) => pbos.writeString(2, value)
        }
        msg.outputType match {
          case None => // skip
          case Some(value) => pbos.writeString(3, value)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(4, 2)
            com.google.local.DescriptorProtos.MethodOptions.codec.encodeEmbedded(value, pbos)
        }
        msg.clientStreaming match {
          case None => // skip
          // Some(false) is still written, as 2 bytes, so it decodes back to Some(false) rather
          // than None.
          case Some(value) => pbos.writeBool(5, value)
        }
        msg.serverStreaming match {
          case None => // skip
          case Some(value) => pbos.writeBool(6, value)
        }
      }

      override def sizeOf(msg: MethodDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.inputType match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.outputType match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(4) + com.google.local.DescriptorProtos.MethodOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.clientStreaming match {
          case None => // skip
          case Some(value) =>
            // computeBoolSizeNoTag is always 1, so each set flag adds 2 bytes.
            val sz = CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeBoolSizeNoTag(value)
            __size += sz
        }
        msg.serverStreaming match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(6) + CodedOutputStream.computeBoolSizeNoTag(value)
            __size += sz
        }
        __size
      }
    }
  }
  
}
