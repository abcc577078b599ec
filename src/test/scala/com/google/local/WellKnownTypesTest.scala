/*
 * Checks the hand-written codecs for Duration, Timestamp, Any and Status against protobuf-java
 * byte for byte, then decodes Java's bytes back. It also covers skipping an unknown field that
 * comes before the real ones and rejecting a known field with the wrong wire type. Status has no
 * Java class here, so the reference bytes come from a DynamicMessage built on a descriptor
 * assembled in this file.
 */
package com.google.local

import com.google.protobuf.{ByteString, Descriptors, DynamicMessage, DescriptorProtos => J}
import com.google.rpc.StatusProto.Status
import com.twitter.io.Buf
import io.buoyant.grpc.runtime.Codec
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class WellKnownTypesTest {
  /**
   * Encodes through the codec and pulls out a byte array for assertArrayEquals.
   */
  private def bytes[T](codec: Codec[T], msg: T): Array[Byte] = Buf.ByteArray.Owned.extract(codec.encodeBuf(msg))

  /** google.rpc.Status, which protobuf-java does not ship, built from its descriptor. */
  private val statusType = {
    // Every field starts optional; details is then switched to repeated with the Any type name.
    def field(name: String, number: Int, typ: J.FieldDescriptorProto.Type) = J.FieldDescriptorProto.newBuilder()
      .setName(name).setNumber(number).setType(typ).setLabel(J.FieldDescriptorProto.Label.LABEL_OPTIONAL)
    val status = J.DescriptorProto.newBuilder().setName("Status")
      .addField(field("code", 1, J.FieldDescriptorProto.Type.TYPE_INT32))
      .addField(field("message", 2, J.FieldDescriptorProto.Type.TYPE_STRING))
      .addField(field("details", 3, J.FieldDescriptorProto.Type.TYPE_MESSAGE)
        .setLabel(J.FieldDescriptorProto.Label.LABEL_REPEATED).setTypeName(".google.protobuf.Any"))
    val file = J.FileDescriptorProto.newBuilder().setName("google/rpc/status.proto").setPackage("google.rpc")
      .setSyntax("proto3").addDependency("google/protobuf/any.proto").addMessageType(status).build()
    // details refers to .google.protobuf.Any, which buildFrom resolves through the Any file
    // descriptor passed as a dependency.
    Descriptors.FileDescriptor.buildFrom(file, Array(com.google.protobuf.AnyProto.getDescriptor))
      .findMessageTypeByName("Status")
  }

  @Test def encodeToTheBytesOfProtobufJava(): Unit = {
    // Negative seconds and nanos check that the signed varint encoding matches Java's.
    val javaDuration = com.google.protobuf.Duration.newBuilder().setSeconds(-3).setNanos(-500).build()
    assertArrayEquals(javaDuration.toByteArray, bytes(DurationProto.Duration.codec, DurationProto.Duration(Some(-3), Some(-500))))

    val javaTimestamp = com.google.protobuf.Timestamp.newBuilder().setSeconds(1500000000L).setNanos(999).build()
    assertArrayEquals(javaTimestamp.toByteArray,
      bytes(TimestampProto.Timestamp.codec, TimestampProto.Timestamp(Some(1500000000L), Some(999))))

    val url = "type.googleapis.com/google.protobuf.Duration"
    val javaAny = com.google.protobuf.Any.newBuilder().setTypeUrl(url).setValue(javaDuration.toByteString).build()
    // value holds Java's serialized Duration, which the Any codec carries as opaque bytes.
    val any = AnyProto.Any(Some(url), Some(Buf.ByteArray.Owned(javaDuration.toByteArray)))
    assertArrayEquals(javaAny.toByteArray, bytes(AnyProto.Any.codec, any))

    val javaStatus = DynamicMessage.newBuilder(statusType)
      .setField(statusType.findFieldByName("code"), 14)
      .setField(statusType.findFieldByName("message"), "unavailable")
      .addRepeatedField(statusType.findFieldByName("details"), javaAny)
      .addRepeatedField(statusType.findFieldByName("details"), com.google.protobuf.Any.newBuilder().setTypeUrl("t").build())
      .build()
    val status = Status(Some(14), Some("unavailable"), Seq(any, AnyProto.Any(Some("t"))))
    assertArrayEquals(javaStatus.toByteArray, bytes(Status.codec, status))
    // Decoding Java's bytes must rebuild the same case class, details included and in order.
    assertEquals(status, Status.codec.decodeBuf(Buf.ByteArray.Owned(javaStatus.toByteArray)))
  }

  @Test def unknownFieldIsSkipped(): Unit = {
    // Field 15, length-delimited, whose two bytes would read as field 1 = 5 were they not skipped.
    def afterUnknownField[T](codec: Codec[T], msg: T): T = codec.decodeBuf(Buf.ByteArray(0x7a, 2, 0x08, 5).concat(codec.encodeBuf(msg)))
    val duration = DurationProto.Duration(Some(-3), Some(-500))
    assertEquals(duration, afterUnknownField(DurationProto.Duration.codec, duration))
    val timestamp = TimestampProto.Timestamp(Some(1500000000L), Some(999))
    assertEquals(timestamp, afterUnknownField(TimestampProto.Timestamp.codec, timestamp))
    val any = AnyProto.Any(Some("t"), Some(Buf.Utf8("v")))
    assertEquals(any, afterUnknownField(AnyProto.Any.codec, any))
    val status = Status(Some(14), Some("unavailable"), Seq(any))
    assertEquals(status, afterUnknownField(Status.codec, status))
  }

  @Test def knownFieldWithTheWrongWireTypeIsRejected(): Unit = {
    // Field 1 (seconds) written length-delimited: tag 0x0a, then an empty body.
    val e = assertThrows(classOf[IllegalArgumentException],
      () => DurationProto.Duration.codec.decodeBuf(Buf.ByteArray(0x0a, 0x00)))
    // The error names the field whose wire type did not match.
    assertTrue(e.getMessage.contains("seconds"))
  }
}
