/*
 * Round-trip tests for the proxy config messages. Each value is encoded, its byte count is
 * compared with sizeOf, and it is decoded back and compared for equality. The route rule test
 * first fills nearly every field using one branch of each oneof, then builds a second rule with
 * the other branches. It finishes with Abort's third error branch. The destination policy, mesh
 * config and unknown-field tests follow the same pattern.
 */
package istio.proxy.v1.config

import com.google.local.AnyProto
import com.google.local.DurationProto.Duration
import com.twitter.io.Buf
import io.buoyant.grpc.runtime.Codec
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ProxyConfigTest {
  /**
   * Case-class equality compares maps, repeated fields and oneof branches, so any lost or altered
   * value fails.
   */
  private def assertRoundTrips[T](codec: Codec[T], msg: T): Unit = {
    val buf = codec.encodeBuf(msg)
    assertEquals(codec.sizeOf(msg), buf.length)
    assertEquals(msg, codec.decodeBuf(buf))
  }

  /**
   * An opaque Any payload reused as the Custom branch of several oneofs.
   */
  private val custom = AnyProto.Any(Some("type.googleapis.com/custom.Policy"), Some(Buf.Utf8("policy")))

  @Test def routeRuleRoundTrips(): Unit = {
    // The three header matches each use a different StringMatch branch, so one rule covers Regex,
    // Prefix and Exact. The float and double fields cover the fixed-width wire types.
    val rule = RouteRule(
      destination = Some("reviews.default.svc.cluster.local"),
      precedence = Some(2),
      `match` = Some(MatchCondition(
        source = Some("productpage"),
        sourceTags = Map("version" -> "v1"),
        tcp = Some(L4MatchAttributes(Seq("10.1.0.0/16"), Seq("10.2.0.0/16", "10.3.0.0/16"))),
        udp = Some(L4MatchAttributes(destinationSubnet = Seq("10.4.0.0/16"))),
        httpHeaders = Map(
          "cookie" -> StringMatch(Some(StringMatch.OneofMatchType.Regex("^(.*?;)?(user=jason)(;.*)?$"))),
          "uri" -> StringMatch(Some(StringMatch.OneofMatchType.Prefix("/api"))),
          "host" -> StringMatch(Some(StringMatch.OneofMatchType.Exact("reviews")))
        )
      )),
      route = Seq(
        DestinationWeight(tags = Map("version" -> "v2"), weight = Some(75)),
        DestinationWeight(destination = Some("ratings"), tags = Map("version" -> "v3"), weight = Some(25))
      ),
      redirect = Some(HTTPRedirect(Some("/v2/reviews"), Some("reviews.example.com"))),
      rewrite = Some(HTTPRewrite(Some("/v1"), Some("internal"))),
      httpReqTimeout = Some(HTTPTimeout(Some(HTTPTimeout.OneofTimeoutPolicy.SimpleTimeout(
        HTTPTimeout.SimpleTimeoutPolicy(Some(Duration(Some(10))), Some("x-timeout")))))),
      httpReqRetries = Some(HTTPRetry(Some(HTTPRetry.OneofRetryPolicy.SimpleRetry(
        HTTPRetry.SimpleRetryPolicy(Some(3), Some(Duration(Some(2), Some(500))), Some("x-retries")))))),
      httpFault = Some(HTTPFaultInjection(
        delay = Some(HTTPFaultInjection.Delay(Some(10.5f),
          Some(HTTPFaultInjection.Delay.OneofHttpDelayType.ExponentialDelay(Duration(Some(1)))), Some("x-delay"))),
        abort = Some(HTTPFaultInjection.Abort(Some(5f),
          Some(HTTPFaultInjection.Abort.OneofErrorType.HttpStatus(503)), Some("x-abort")))
      )),
      l4Fault = Some(L4FaultInjection(
        throttle = Some(L4FaultInjection.Throttle(Some(50f), Some(1000L), Some(2000L),
          Some(L4FaultInjection.Throttle.OneofThrottleAfter.ThrottleAfterBytes(4096.0)), Some(Duration(Some(30))))),
        terminate = Some(L4FaultInjection.Terminate(Some(1f), Some(Duration(Some(60)))))
      ))
    )
    // Round-trips the fully populated rule.
    assertRoundTrips(RouteRule.codec, rule)
    // The other branch of each oneof.
    assertRoundTrips(RouteRule.codec, RouteRule(
      httpReqTimeout = Some(HTTPTimeout(Some(HTTPTimeout.OneofTimeoutPolicy.Custom(custom)))),
      httpReqRetries = Some(HTTPRetry(Some(HTTPRetry.OneofRetryPolicy.Custom(custom)))),
      httpFault = Some(HTTPFaultInjection(
        delay = Some(HTTPFaultInjection.Delay(httpDelayType = Some(HTTPFaultInjection.Delay.OneofHttpDelayType.FixedDelay(Duration(Some(5)))))),
        abort = Some(HTTPFaultInjection.Abort(errorType = Some(HTTPFaultInjection.Abort.OneofErrorType.GrpcStatus("UNAVAILABLE")))))),
      l4Fault = Some(L4FaultInjection(throttle = Some(L4FaultInjection.Throttle(
        throttleAfter = Some(L4FaultInjection.Throttle.OneofThrottleAfter.ThrottleAfterPeriod(Duration(Some(3))))))))
    ))
    // A oneof holds one branch at a time, so Http2Error, Abort's third error type, needs a value
    // of its own.
    assertRoundTrips(HTTPFaultInjection.Abort.codec,
      HTTPFaultInjection.Abort(errorType = Some(HTTPFaultInjection.Abort.OneofErrorType.Http2Error("REFUSED_STREAM"))))
  }

  @Test def destinationPolicyRoundTrips(): Unit = {
    // The first version policy uses the Name and SimpleCb branches and the second uses the Custom
    // branches, so both oneofs are covered both ways.
    val policy = DestinationPolicy(
      destination = Some("ratings.default.svc.cluster.local"),
      policy = Seq(
        DestinationVersionPolicy(
          tags = Map("version" -> "v1", "env" -> "prod"),
          loadBalancing = Some(LoadBalancing(Some(LoadBalancing.OneofLbPolicy.Name(LoadBalancing.SimpleLBPolicy.RANDOM)))),
          circuitBreaker = Some(CircuitBreaker(Some(CircuitBreaker.OneofCbPolicy.SimpleCb(
            CircuitBreaker.SimpleCircuitBreakerPolicy(Some(100), Some(10), Some(1000), Some(Duration(Some(15))),
              Some(7), Some(Duration(Some(5), Some(250))), Some(1), Some(50)))))),
          custom = Some(custom)
        ),
        DestinationVersionPolicy(
          loadBalancing = Some(LoadBalancing(Some(LoadBalancing.OneofLbPolicy.Custom(custom)))),
          circuitBreaker = Some(CircuitBreaker(Some(CircuitBreaker.OneofCbPolicy.Custom(custom))))
        )
      )
    )
    assertRoundTrips(DestinationPolicy.codec, policy)
  }

  @Test def meshConfigRoundTrips(): Unit = {
    // connectTimeout sets only nanos, leaving seconds None. Both enum fields carry values other
    // than the first.
    val mesh = ProxyMeshConfig(
      egressProxyAddress = Some("istio-egress:80"),
      discoveryAddress = Some("istio-pilot:8080"),
      mixerAddress = Some("istio-mixer:9091"),
      zipkinAddress = Some("zipkin:9411"),
      proxyListenPort = Some(15001),
      proxyAdminPort = Some(15000),
      drainDuration = Some(Duration(Some(2))),
      parentShutdownDuration = Some(Duration(Some(3))),
      istioServiceCluster = Some("istio-proxy"),
      discoveryRefreshDelay = Some(Duration(Some(1))),
      connectTimeout = Some(Duration(nanos = Some(1000000))),
      ingressClass = Some("istio"),
      ingressService = Some("istio-ingress"),
      ingressControllerMode = Some(ProxyMeshConfig.IngressControllerMode.STRICT),
      authPolicy = Some(ProxyMeshConfig.AuthPolicy.MUTUAL_TLS),
      authCertsPath = Some("/etc/certs/")
    )
    assertRoundTrips(ProxyMeshConfig.codec, mesh)
  }

  @Test def unknownFieldIsSkipped(): Unit = {
    // Field 15, length-delimited, whose two bytes would read as field 1 = 5 were they not skipped.
    def afterUnknownField[T](codec: Codec[T], msg: T): T = codec.decodeBuf(Buf.ByteArray(0x7a, 2, 0x08, 5).concat(codec.encodeBuf(msg)))
    // throttleAfter is None, which checks that an unset oneof stays None after the unknown field
    // is skipped.
    val throttle = L4FaultInjection.Throttle(Some(50f), Some(1000L), Some(2000L), None, Some(Duration(Some(30))))
    assertEquals(throttle, afterUnknownField(L4FaultInjection.Throttle.codec, throttle))
    val terminate = L4FaultInjection.Terminate(Some(1f), Some(Duration(Some(60))))
    assertEquals(terminate, afterUnknownField(L4FaultInjection.Terminate.codec, terminate))
    // Nested messages are checked with the unknown field at the outer level; the inner messages
    // were checked on their own above.
    val l4Fault = L4FaultInjection(Some(throttle), Some(terminate))
    assertEquals(l4Fault, afterUnknownField(L4FaultInjection.codec, l4Fault))
    val mesh = ProxyMeshConfig(egressProxyAddress = Some("istio-egress:80"), proxyListenPort = Some(15001))
    assertEquals(mesh, afterUnknownField(ProxyMeshConfig.codec, mesh))
    val rule = RouteRule(destination = Some("reviews"), precedence = Some(2))
    assertEquals(rule, afterUnknownField(RouteRule.codec, rule))
    // The version policy carries only a string map, so skipping is checked alongside a map field.
    val policy = DestinationPolicy(Some("ratings"), Seq(DestinationVersionPolicy(tags = Map("version" -> "v1"))))
    assertEquals(policy, afterUnknownField(DestinationPolicy.codec, policy))
  }
}
