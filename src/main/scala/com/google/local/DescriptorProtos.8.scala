package com.google.local

import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import io.buoyant.grpc.runtime.Codec

object DescriptorProtos {

  case class EnumOptions (
    allowAlias: Option[Boolean] = None,
    deprecated: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object EnumOptions {
    object codec extends Codec[EnumOptions] {
      /**
       * Empty input never enters the loop and yields all fields None and the list Nil. A scalar
       * field seen twice keeps the last value read, because each hit overwrites the var.
       */
      override val decode = (pbis: CodedInputStream) => {
        var allowAliasArg: Option[Boolean] = None
        var deprecatedArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 2 =>
              allowAliasArg = typ match {
                case 0 => Option(pbis.readBool())
                // A known field number with the wrong wire type fails the whole decode here
                // instead of being skipped.
                case t => throw new IllegalArgumentException(s"allowAlias expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 3 =>
              deprecatedArg = typ match {
                case 0 => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              // Repeated entries keep wire order. Each field-999 tag adds one element, so two
              // separate entries on the wire become two elements.
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case 2 => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => //ignore unknown field
          }
        }
        new EnumOptions(allowAliasArg, deprecatedArg, uninterpretedOptionArg)
      }

      /**
       * Fields go out in ascending field number. None writes nothing, so it decodes back as None.
       * Some(false) is written explicitly and survives a round trip.
       */
      override def encode(msg: EnumOptions, pbos: CodedOutputStream): Unit = {
        msg.allowAlias match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(2, value)
        }
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(3, value)
        }
        msg.uninterpretedOption foreach {
          case value =>
            // The second argument is the wire type, 2 for length-delimited, which the decoder
            // requires for field 999.
            pbos.writeTag(999, 2)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      /**
       * Must add exactly what encode writes, field by field. A field added to encode without a
       * matching term here gives a size that disagrees with the bytes written.
       */
      override def sizeOf(msg: EnumOptions): Int = {
        var size = 0
        msg.allowAlias match {
          case None => //skip
          case Some(value) => 
            // The tag for field 2 is one varint byte (2 << 3 = 16) and a bool is one byte, so a
            // present allowAlias adds 2.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(3) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            // Field 999 needs a two-byte tag, because 999 << 3 = 7992 is below 16384.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
  case class EnumValueOptions (
    deprecated: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object EnumValueOptions {
    object codec extends Codec[EnumValueOptions] {
      override val decode = (pbis: CodedInputStream) => {
        var deprecatedArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 1 =>
              deprecatedArg = typ match {
                case 0 => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case 2 => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => //ignore unknown field
          }
        }
        new EnumValueOptions(deprecatedArg, uninterpretedOptionArg)
      }

      override def encode(msg: EnumValueOptions, pbos: CodedOutputStream): Unit = {
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(1, value)
        }
        msg.uninterpretedOption foreach {
          case value =>
            pbos.writeTag(999, 2)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      override def sizeOf(msg: EnumValueOptions): Int = {
        var size = 0
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
  case class ServiceOptions (
    deprecated: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object ServiceOptions {
    object codec extends Codec[ServiceOptions] {
      override val decode = (pbis: CodedInputStream) => {
        var deprecatedArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 33 =>
              deprecatedArg = typ match {
                case 0 => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case 2 => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => //ignore unknown field
          }
        }
        new ServiceOptions(deprecatedArg, uninterpretedOptionArg)
      }

      override def encode(msg: ServiceOptions, pbos: CodedOutputStream): Unit = {
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(33, value)
        }
        msg.uninterpretedOption foreach {
          case value =>
            pbos.writeTag(999, 2)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      override def sizeOf(msg: ServiceOptions): Int = {
        var size = 0
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            // Field 33 gives 33 << 3 = 264, which is above 127, so the tag takes two bytes and a
            // present flag costs 3.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(33) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
  case class MethodOptions (
    deprecated: Option[Boolean] = None,
    idempotencyLevel: Option[MethodOptions.IdempotencyLevel.`IdempotencyLevel`] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object MethodOptions {
    object IdempotencyLevel extends Enumeration {
      type `IdempotencyLevel` = Value
      /**
       * Wire numbers come from the explicit matches in codec, not from declaration order, so
       * reordering these vals does not change the encoding.
       */
      val `IDEMPOTENCY_UNKNOWN`, `NO_SIDE_EFFECTS`, `IDEMPOTENT` = Value
      
      object codec extends Codec[`IdempotencyLevel`] {
        val decode = (pbis: CodedInputStream) => {
          pbis.readEnum() match {
            case 0 => `IDEMPOTENCY_UNKNOWN`
            case 1 => `NO_SIDE_EFFECTS`
            case 2 => `IDEMPOTENT`
            // Numbers outside 0 to 2 throw instead of mapping to a fallback, so a message carrying
            // a newer level fails to decode.
            case i => throw new IllegalArgumentException(s"invalid enum value: $i")
          }
        }
        
        /**
         * Writes only the varint value. The caller must write the field tag with wire type 0
         * first, as MethodOptions.codec.encode does for field 34.
         */
        def encode(value: `IdempotencyLevel`, pbos: CodedOutputStream): Unit = {
          value match {
            case `IDEMPOTENCY_UNKNOWN` => pbos.writeEnumNoTag(0)
            case `NO_SIDE_EFFECTS` => pbos.writeEnumNoTag(1)
            case `IDEMPOTENT` => pbos.writeEnumNoTag(2)
          }
        }
        
        def sizeOf(value: `IdempotencyLevel`): Int = {
          value match {
            // Each level is one varint byte, so field 34 totals 3 bytes with its two-byte tag.
            case `IDEMPOTENCY_UNKNOWN` => com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(0)
            case `NO_SIDE_EFFECTS` => com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(1)
            case `IDEMPOTENT` => com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(2)
          }
        }
      }
    }
    object codec extends Codec[MethodOptions] {
      override val decode = (pbis: CodedInputStream) => {
        var deprecatedArg: Option[Boolean] = None
        var idempotencyLevelArg: Option[MethodOptions.IdempotencyLevel.`IdempotencyLevel`] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 33 =>
              deprecatedArg = typ match {
                case 0 => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 34 =>
              idempotencyLevelArg = typ match {
                // The enum codec reads the varint directly, so this branch must only run after the
                // wire type has been checked as 0.
                case 0 => Option(MethodOptions.IdempotencyLevel.codec.decode(pbis))
                case t => throw new IllegalArgumentException(s"idempotencyLevel expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case 2 => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => //ignore unknown field
          }
        }
        new MethodOptions(deprecatedArg, idempotencyLevelArg, uninterpretedOptionArg)
      }

      override def encode(msg: MethodOptions, pbos: CodedOutputStream): Unit = {
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(33, value)
        }
        msg.idempotencyLevel match {
          case None => //skip
          case Some(value) => 
            // Wire type 0 matches the check in decode. The enum codec adds no tag of its own.
            pbos.writeTag(34, 0)
            MethodOptions.IdempotencyLevel.codec.encode(value, pbos)
        }
        msg.uninterpretedOption foreach {
          case value =>
            pbos.writeTag(999, 2)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      override def sizeOf(msg: MethodOptions): Int = {
        var size = 0
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(33) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.idempotencyLevel match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(34) + MethodOptions.IdempotencyLevel.codec.sizeOf(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
}
