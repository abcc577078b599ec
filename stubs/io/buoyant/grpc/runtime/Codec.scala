// Stand-in for the gRPC runtime's Codec, which every generated `codec` object extends.
package io.buoyant.grpc.runtime

import com.google.protobuf.{CodedInputStream, CodedOutputStream}
import com.twitter.io.Buf

abstract class Codec[T] {
  val decode: CodedInputStream => T
  def encode(msg: T, pbos: CodedOutputStream): Unit
  def sizeOf(msg: T): Int

  /** Reads a length-delimited field body: its byte length as a varint, then the message. */
  def decodeEmbedded(pbis: CodedInputStream): T = {
    val limit = pbis.pushLimit(pbis.readRawVarint32())
    val msg = decode(pbis)
    pbis.popLimit(limit)
    msg
  }

  def encodeEmbedded(msg: T, pbos: CodedOutputStream): Unit = {
    pbos.writeUInt32NoTag(sizeOf(msg))
    encode(msg, pbos)
  }

  def sizeOfEmbedded(msg: T): Int = {
    val size = sizeOf(msg)
    CodedOutputStream.computeUInt32SizeNoTag(size) + size
  }

  def encodeBuf(msg: T): Buf = {
    val bytes = new Array[Byte](sizeOf(msg))
    val pbos = CodedOutputStream.newInstance(bytes)
    encode(msg, pbos)
    pbos.checkNoSpaceLeft()
    Buf.ByteArray.Owned(bytes)
  }

  def decodeBuf(buf: Buf): T =
    decode(CodedInputStream.newInstance(Buf.ByteArray.Owned.extract(buf)))
}
