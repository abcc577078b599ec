/*
 * Declares the Mixer service with three streaming RPCs. A client maps each call onto an HTTP/2
 * gRPC path. A server routes incoming calls by method name to a Mixer implementation. Both sides
 * use the same codec pair for each RPC, so requests and responses are encoded and decoded the same
 * way.
 */
package istio.mixer.v1

import com.twitter.finagle.{Service => FinagleService}
import com.twitter.finagle.buoyant.h2
import io.buoyant.grpc.runtime.{ClientDispatcher, ServerDispatcher, Stream}

trait Mixer {
  def check(req: Stream[CheckRequest]): Stream[CheckResponse]

  def report(req: Stream[ReportRequest]): Stream[ReportResponse]

  /** `Quota` is called by a client to perform quota management. */
  def quota(req: Stream[QuotaRequest]): Stream[QuotaResponse]

}

object Mixer {

  /**
   * Each RPC dispatcher is built once per Client and reused for every call, and all three share
   * the one HTTP/2 service passed in.
   */
  class Client(client: FinagleService[h2.Request, h2.Response]) extends Mixer {

    private[this] val __checkRpc =
      new ClientDispatcher.Rpc.StreamToStream[CheckRequest, CheckResponse](
        client,
        "/istio.mixer.v1.Mixer/Check",
        CheckRequest.codec,
        CheckResponse.codec
      )

    override def check(msgs: Stream[CheckRequest]): Stream[CheckResponse] =
      __checkRpc(msgs)

    private[this] val __reportRpc =
      new ClientDispatcher.Rpc.StreamToStream[ReportRequest, ReportResponse](
        client,
        "/istio.mixer.v1.Mixer/Report",
        ReportRequest.codec,
        ReportResponse.codec
      )

    override def report(msgs: Stream[ReportRequest]): Stream[ReportResponse] =
      __reportRpc(msgs)

    private[this] val __quotaRpc =
      new ClientDispatcher.Rpc.StreamToStream[QuotaRequest, QuotaResponse](
        client,
        "/istio.mixer.v1.Mixer/Quota",
        QuotaRequest.codec,
        QuotaResponse.codec
      )

    override def quota(msgs: Stream[QuotaRequest]): Stream[QuotaResponse] =
      __quotaRpc(msgs)

  }

  object Server {
    /**
     * Joined with each Rpc's method name, e.g. "Check", this gives the full path
     * "/istio.mixer.v1.Mixer/Check" that the client sends.
     */
    val name = "istio.mixer.v1.Mixer"

    def apply(iface: Mixer): Server = new Server(iface)
  }

  class Server(iface: Mixer) extends ServerDispatcher.Service {
    override val name = Server.name

    /**
     * Each entry pairs a method name with the matching iface method and with the same request and
     * response codecs the client uses.
     */
    override val rpcs: Seq[ServerDispatcher.Rpc] = Seq(
      new ServerDispatcher.Rpc.StreamToStream[CheckRequest, CheckResponse](
        "Check",
        iface.check(_),
        CheckRequest.codec,
        CheckResponse.codec
      ),
      new ServerDispatcher.Rpc.StreamToStream[ReportRequest, ReportResponse](
        "Report",
        iface.report(_),
        ReportRequest.codec,
        ReportResponse.codec
      ),
      new ServerDispatcher.Rpc.StreamToStream[QuotaRequest, QuotaResponse](
        "Quota",
        iface.quota(_),
        QuotaRequest.codec,
        QuotaResponse.codec
      )
    )
  }

}
