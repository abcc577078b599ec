/*
 * Runs a recording Mixer behind ServerDispatcher and calls it through Mixer.Client. Each RPC test
 * checks two things: the server received the decoded requests in the order they were sent, and
 * exactly one response came back per request. Further tests cover unknown-field skipping in each
 * request and response codec, a request to a path no RPC serves, and a request body that cannot be
 * decoded, whose failure must surface in the response stream.
 */
package istio.mixer.v1

import com.google.local.DurationProto.Duration
import com.google.rpc.StatusProto.Status
import com.twitter.finagle.buoyant.h2
import com.twitter.io.Buf
import com.twitter.util.Await
import io.buoyant.grpc.runtime.{ClientDispatcher, Codec, ServerDispatcher, Stream}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class MixerServiceTest {
  private val ok = Some(Status(code = Some(0)))

  /** Every request message that reached the mixer, decoded. */
  private val received = scala.collection.mutable.Buffer.empty[Any]

  private val mixer = new Mixer {
    def check(req: Stream[CheckRequest]): Stream[CheckResponse] = req.map { r =>
      received += r
      // Seconds are requestIndex times 60, so responses can be told apart: index 2 gives 120
      // seconds.
      CheckResponse(r.requestIndex, result = ok, expiration = Some(Duration(r.requestIndex.map(_ * 60), Some(5))))
    }
    def report(req: Stream[ReportRequest]): Stream[ReportResponse] = req.map { r =>
      received += r
      ReportResponse(r.requestIndex, result = ok)
    }
    def quota(req: Stream[QuotaRequest]): Stream[QuotaResponse] = req.map { r =>
      received += r
      QuotaResponse(r.requestIndex, result = ok, amount = r.amount)
    }
  }

  private val attrs = Attributes(dictionary = Map(1 -> "source.name"), stringAttributes = Map(1 -> "productpage"))

  /**
   * The client and the tests that call the dispatcher directly share this one dispatcher.
   */
  private val dispatcher = ServerDispatcher(Mixer.Server(mixer))
  private val client = new Mixer.Client(dispatcher)

  /**
   * Blocks until the response stream has finished and returns every element.
   */
  private def all[T](s: Stream[T]): Seq[T] = Await.result(s.toSeq())

  @Test def checkAnswersEachRequestWithStatusAndExpiration(): Unit = {
    val reqs = Seq(CheckRequest(Some(1), Some(attrs)), CheckRequest(Some(2)))
    val rsp = all(client.check(Stream.fromSeq(reqs)))
    // Equality with the sent requests shows that each request crossed the encode/decode boundary
    // unchanged.
    assertEquals(reqs, received.toSeq)
    assertEquals(Seq(
      CheckResponse(Some(1), result = ok, expiration = Some(Duration(Some(60), Some(5)))),
      CheckResponse(Some(2), result = ok, expiration = Some(Duration(Some(120), Some(5))))
    ), rsp)
  }

  @Test def reportAcknowledgesEachRequest(): Unit = {
    val reqs = Seq(ReportRequest(Some(7), Some(attrs)), ReportRequest(Some(8)))
    val rsp = all(client.report(Stream.fromSeq(reqs)))
    assertEquals(reqs, received.toSeq)
    assertEquals(Seq(ReportResponse(Some(7), result = ok), ReportResponse(Some(8), result = ok)), rsp)
  }

  @Test def quotaGrantsTheAmountAsked(): Unit = {
    // The first request sets every field. The second sets only its index and an amount of 300, a
    // two-byte varint.
    val reqs = Seq(QuotaRequest(Some(1), Some(attrs), Some("dedup-1"), Some("requests"), Some(5), Some(true)),
      QuotaRequest(Some(2), amount = Some(300)))
    val rsp = all(client.quota(Stream.fromSeq(reqs)))
    assertEquals(reqs, received.toSeq)
    assertEquals(Seq(QuotaResponse(Some(1), result = ok, amount = Some(5)), QuotaResponse(Some(2), result = ok, amount = Some(300))), rsp)
  }

  @Test def unknownFieldIsSkippedInRequestsAndResponses(): Unit = {
    // Field 15, length-delimited, whose two bytes would read as field 1 = 5 were they not skipped.
    def afterUnknownField[T](codec: Codec[T], msg: T): T = codec.decodeBuf(Buf.ByteArray(0x7a, 2, 0x08, 5).concat(codec.encodeBuf(msg)))
    assertEquals(CheckRequest(Some(1), Some(attrs)), afterUnknownField(CheckRequest.codec, CheckRequest(Some(1), Some(attrs))))
    val check = CheckResponse(Some(1), result = ok, expiration = Some(Duration(Some(60))))
    assertEquals(check, afterUnknownField(CheckResponse.codec, check))
    assertEquals(ReportRequest(Some(7), Some(attrs)), afterUnknownField(ReportRequest.codec, ReportRequest(Some(7), Some(attrs))))
    assertEquals(ReportResponse(Some(7), result = ok), afterUnknownField(ReportResponse.codec, ReportResponse(Some(7), result = ok)))
    val quota = QuotaRequest(Some(1), Some(attrs), Some("dedup-1"), Some("requests"), Some(5), Some(true))
    assertEquals(quota, afterUnknownField(QuotaRequest.codec, quota))
    assertEquals(QuotaResponse(Some(1), result = ok, amount = Some(5)),
      afterUnknownField(QuotaResponse.codec, QuotaResponse(Some(1), result = ok, amount = Some(5))))
  }

  @Test def pathThatNoRpcServesFails(): Unit = {
    // Calls the dispatcher directly with a path that matches none of Mixer's methods.
    val rsp = dispatcher(h2.Request("/istio.mixer.v1.Mixer/Unknown", Stream.empty))
    // The failure shows up in the returned future and names the path.
    val e = assertThrows(classOf[IllegalArgumentException], () => Await.result(rsp))
    assertTrue(e.getMessage.contains("/istio.mixer.v1.Mixer/Unknown"))
  }

  @Test def undecodableRequestFailsTheResponseStream(): Unit = {
    // A StringMap writes field 1 length-delimited, where CheckRequest expects a varint.
    val rpc = new ClientDispatcher.Rpc.StreamToStream[StringMap, CheckResponse](
      dispatcher, "/istio.mixer.v1.Mixer/Check", StringMap.codec, CheckResponse.codec)
    val e = assertThrows(classOf[IllegalArgumentException], () => all(rpc(Stream(StringMap(Map(1 -> "x"))))))
    // The server's CheckRequest decode fails on requestIndex, and that error reaches the client's
    // response stream.
    assertTrue(e.getMessage.contains("requestIndex"))
  }
}
