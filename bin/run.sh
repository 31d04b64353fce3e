#!/bin/sh
# Runs a main class from bin/, with the server's class path and the JVM properties the ORB needs:
#   bin/run.sh org.pelviria.test.name.TestJndi
cd "$(dirname "$0")" || exit 1
CP="../target/classes:../target/lib/*:../target/jacorb/*:../server/lib/*"
exec java -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true \
     -Dcom.sun.corba.ee.ORBUseDynamicStub=false $JAVA_OPTS -cp "$CP" "$@"
