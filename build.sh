#!/bin/bash
set -eo pipefail
rm -rf target
javac -d target/stubs $(find stubs -name '*.java')
javac -cp target/stubs -d target/classes $(find src/main/java -name '*.java')
cp src/main/resources/plugin.yml target/classes
n=0
for t in src/test/*.in; do
	java -cp target/classes:target/stubs org.bukkit.Server <$t | diff ${t%.in}.out -
	n=$((n+1))
done
echo "$n passed, 0 failed"
jar cf target/ServerAutoStop.jar -C target/classes .
