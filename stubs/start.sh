#!/bin/bash
# Starts Check Profile Management the way its users do, through Java Web Start (Debian's javaws
# from icedtea-netx), against the server's stand-in (stubs/src/stubs/NetstormServerStub.java).
# Settings: PORT (default 8765), DATA (default target/data, a copy of the sample stubs/data).
# Without a desktop, run it under xvfb-run -a.
set -e
cd "$(dirname "$0")/.."
PORT=${PORT:-8765}
DATA=${DATA:-target/data}

mvn -q -DskipTests package dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory=target/jnlp
cp target/checkprofile.jar target/jnlp/checkprofile.jar
[ -d "$DATA" ] || cp -r stubs/data "$DATA"

# Throwaway key for signing: Web Start runs only signed all-permissions jars on JDK 17.
if [ ! -f target/throwaway.jks ]; then
	keytool -genkeypair -keystore target/throwaway.jks -storepass throwaway -keypass throwaway -alias throwaway \
		-keyalg RSA -dname "CN=Check Profile Management test" -validity 30 >/dev/null 2>&1
fi
for jar in target/jnlp/*.jar; do
	jarsigner -keystore target/throwaway.jks -storepass throwaway "$jar" throwaway >/dev/null
done

# Keep IcedTea-Web from waiting for a click about manifest attributes.
mkdir -p ~/.config/icedtea-web
grep -qs '^deployment.manifest.attributes.check=NONE' ~/.config/icedtea-web/deployment.properties \
	|| echo 'deployment.manifest.attributes.check=NONE' >> ~/.config/icedtea-web/deployment.properties

java -cp target/test-classes stubs.NetstormServerStub "$PORT" "$DATA" target/jnlp &
SERVER=$!
trap 'kill $SERVER' EXIT
for i in $(seq 50); do
	curl -sf "http://127.0.0.1:$PORT/netstorm/checkprofile/checkprofile.jnlp" >/dev/null && break
	sleep 0.2
done
javaws -Xnofork -nosecurity -Xtrustall "http://127.0.0.1:$PORT/netstorm/checkprofile/checkprofile.jnlp"
