package com.google.local

import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import io.buoyant.grpc.runtime.Codec

object DescriptorProtos {

  case class GeneratedCodeInfo(
    annotation: Seq[GeneratedCodeInfo.Annotation] = Nil
  )

  object GeneratedCodeInfo {

    case class Annotation(
      path: Seq[Int] = Nil,
      sourceFile: Option[String] = None,
      begin: Option[Int] = None,
      end: Option[Int] = None
    )

    object Annotation {
      object codec extends Codec[Annotation] {
        override val decode: CodedInputStream => Annotation = { pbis =>
          var pathArg: Seq[Int] = Nil
          var sourceFileArg: Option[String] = None
          var beginArg: Option[Int] = None
          var endArg: Option[Int] = None
          while (!pbis.isAtEnd) {
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            val num = WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 => typ match {
                case 0 => pathArg :+= pbis.readInt32()
                case _ =>
                  throw new IllegalArgumentException(s"path expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
              case 2 => typ match {
                case 2 => sourceFileArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"sourceFile expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
              case 3 => typ match {
                case 0 => beginArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"begin expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
              case 4 => typ match {
                case 0 => endArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"end expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
              case _ =>
            }
          }
          Annotation(pathArg, sourceFileArg, beginArg, endArg)
        }

        override def encode(msg: Annotation, pbos: CodedOutputStream): Unit = {
          for (path <- msg.path) {
            pbos.writeInt32(1, path)
          }
          msg.sourceFile match {
            case None =>
            case Some(sourceFile) => pbos.writeString(2, sourceFile)
          }
          msg.begin match {
            case None =>
            case Some(begin) => pbos.writeInt32(3, begin)
          }
          msg.end match {
            case None =>
            case Some(end) => pbos.writeInt32(4, end)
          }
        }

        override def sizeOf(msg: Annotation): Int = {
          var size = 0
          for (path <- msg.path) {
            size += CodedOutputStream.computeTagSize(1) +
              CodedOutputStream.computeInt32SizeNoTag(path)
          }
          msg.sourceFile match {
            case None =>
            case Some(sourceFile) =>
              size += CodedOutputStream.computeTagSize(2) +
                CodedOutputStream.computeStringSizeNoTag(sourceFile)
          }
          msg.begin match {
            case None =>
            case Some(begin) =>
              size += CodedOutputStream.computeTagSize(3) +
                CodedOutputStream.computeInt32SizeNoTag(begin)
          }
          msg.end match {
            case None =>
            case Some(end) =>
              size += CodedOutputStream.computeTagSize(4) +
                CodedOutputStream.computeInt32SizeNoTag(end)
          }
          size
        }
      }
    }
    object codec extends Codec[GeneratedCodeInfo] {
      override val decode: CodedInputStream => GeneratedCodeInfo = { pbis =>
        var annotationArg: Seq[GeneratedCodeInfo.Annotation] = Nil
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case 2 => annotationArg :+= GeneratedCodeInfo.Annotation.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException(s"annotation expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
            case _ =>
          }
        }
        GeneratedCodeInfo(annotationArg)
      }

      override def encode(msg: GeneratedCodeInfo, pbos: CodedOutputStream): Unit = {
        for (annotation <- msg.annotation) {
          pbos.writeTag(1, 2)
          GeneratedCodeInfo.Annotation.codec.encodeEmbedded(annotation, pbos)
        }
      }

      override def sizeOf(msg: GeneratedCodeInfo): Int = {
        var size = 0
        for (annotation <- msg.annotation) {
          size += CodedOutputStream.computeTagSize(1) +
            GeneratedCodeInfo.Annotation.codec.sizeOfEmbedded(annotation)
        }
        size
      }
    }
  }
}
