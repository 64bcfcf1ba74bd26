/*
 * Registers a gRPC load-balancer provider under the policy name "round_robin" that is always
 * available at priority 5. Its balancers are RoundRobinPicker instances built around the channel's
 * helper.
 */
package app.balancer;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

public final class RoundRobinProvider extends LoadBalancerProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinPicker(helper);
    }

    @Override
    public String getPolicyName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawConfig) {
        // The raw config map is never read, so every parse gives back the same fixed config
        // object.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
