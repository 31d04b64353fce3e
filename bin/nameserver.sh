#!/bin/sh
# Starts the CORBA naming server on port 9081.
exec "$(dirname "$0")/run.sh" com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer -ORBInitialPort 9081
